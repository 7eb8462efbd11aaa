package f

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity

/** AppCompatActivity under the name the decompiled code uses: n registers for a result, v.b() goes back. */
open class e_2 : AppCompatActivity() {
    val v get() = BackDispatcher(onBackPressedDispatcher)

    fun <I, O> n(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract, callback)

    class BackDispatcher(private val dispatcher: OnBackPressedDispatcher) {
        fun b() = dispatcher.onBackPressed()
    }
}
