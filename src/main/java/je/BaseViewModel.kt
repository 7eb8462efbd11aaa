package je

import androidx.lifecycle.d0_2
import androidx.lifecycle.u_2

open class BaseViewModel : d0_2() {
    /**
     * isVisible starts true; count and isDismissed start without a value.
     */
    val isVisible = u_2<Boolean>(true)
    val count = u_2<Int>()
    val isDismissed = u_2<Boolean>()
}
