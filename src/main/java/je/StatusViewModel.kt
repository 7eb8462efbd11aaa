/*
 * View model that holds an active flag and a status message as LiveData.
 */
package je

import androidx.lifecycle.MutableLiveData

class StatusViewModel : BaseViewModel() {
    val active = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()
}
