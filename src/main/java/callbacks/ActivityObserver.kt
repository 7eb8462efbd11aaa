/*
 * Acts on a Boolean LiveData by leaving the activity it was built with.
 */
package callbacks

import android.app.Activity
import androidx.lifecycle.Observer
import app.ui.goToTranslateNext
import com.galvodex.powerfultool.view.LaunchV

/** Once the observed flag turns true: the launch screen goes on to home, any other screen closes. */
class ActivityObserver(private val activity: Activity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Null and false both return here, so only an explicit true acts.
        if (value != true) return
        if (activity is LaunchV) goToTranslateNext(activity, "") else activity.finish()
    }
}
