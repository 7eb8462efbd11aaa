/*
 * Returns the chosen proxy profile to the calling screen. It wraps the profile in a
 * ProfileSelectContract.Result with false as its second value, puts it under RESULT_KEY_NEW_PROXY,
 * sets result code 500 and finishes.
 */
package app.ui.screen

import android.content.Intent
import com.galvodex.powerfultool.v.ProxyProfile
import com.galvodex.powerfultool.view.ProfilesV
import com.galvodex.powerfultool.view.VpnMainV

class SelectProfileAction(private val view: ProfilesV, private val profile: ProxyProfile) :
    () -> Unit {
    override fun invoke() = view.run {
        val result = VpnMainV.ProfileSelectContract.Result(profile, false)
        val intent = Intent()
        intent.putExtra("RESULT_KEY_NEW_PROXY", result)
        setResult(500, intent)
        finish()
    }
}
