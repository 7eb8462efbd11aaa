package viewmodel

import androidx.lifecycle.u_2
import je.BaseViewModel

class LaunchViewModel : BaseViewModel() {
    val progress = u_2<Int>(0)
}
