/*
 * Holds a launch progress value as live data, starting at 0.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import je.BaseViewModel

class LaunchViewModel : BaseViewModel() {
    val progress = MutableLiveData<Int>(0)
}
