package je

import androidx.lifecycle.d0_2
import androidx.lifecycle.MutableLiveData

open class BaseViewModel : d0_2() {
    /**
     * isVisible starts true; count and isDismissed start without a value.
     */
    val isVisible = MutableLiveData<Boolean>(true)
    val count = MutableLiveData<Int>()
    val isDismissed = MutableLiveData<Boolean>()
}
