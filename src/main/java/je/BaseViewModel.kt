/*
 * Shared LiveData flags for visibility, a count and dismissal, inherited by the view models here.
 */
package je

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    val isVisible = MutableLiveData<Boolean>(true)
    val count = MutableLiveData<Int>()
    val isDismissed = MutableLiveData<Boolean>()
}
