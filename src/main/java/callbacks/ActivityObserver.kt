package callbacks

import android.app.Activity
import androidx.lifecycle.Observer

/** Closes the activity once the observed flag turns true. */
class ActivityObserver(private val activity: Activity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) activity.finish()
    }
}
