/*
 * A launcher built from this contract yields true only when the consent screen ends with
 * RESULT_OK; the mode argument is ignored.
 */
package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

/**
 * Asks for VPN consent through VpnService.prepare; answers true at once when consent is already held.
 */
class VpnPermissionContract(@Suppress("UNUSED_PARAMETER") mode: Int) : ActivityResultContract<Void?, Boolean>() {
    /**
     * An empty Intent is used when prepare gives null, a case getSynchronousResult already answers
     * before anything is launched.
     */
    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context) ?: Intent()

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK

    override fun getSynchronousResult(context: Context, input: Void?) =
        if (VpnService.prepare(context) == null) ActivityResultContract.SynchronousResult(true) else null
}
