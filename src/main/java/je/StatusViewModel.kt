package je

import androidx.lifecycle.u_2

class StatusViewModel : BaseViewModel() {
    val active = u_2<Boolean>()
    val message = u_2<String>()
}
