package d

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** ActivityResultContract under the name the decompiled code uses: a creates the intent, c parses the result. */
abstract class a_2<I, O> : ActivityResultContract<I, O>() {
    abstract fun a(context: Context, input: I): Intent
    abstract fun c(resultCode: Int, intent: Intent?): O

    override fun createIntent(context: Context, input: I): Intent = a(context, input)
    override fun parseResult(resultCode: Int, intent: Intent?): O = c(resultCode, intent)
}
