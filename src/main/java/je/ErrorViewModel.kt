/*
 * View model that carries an error message as LiveData.
 */
package je

import androidx.lifecycle.MutableLiveData

class ErrorViewModel : BaseViewModel() {
    val message = MutableLiveData<String>()
}
