package je

import androidx.lifecycle.u_2

class ErrorViewModel : BaseViewModel() {
    val message = u_2<String>()
}
