/*
 * Wraps a ProxyProfile with a selection flag; set selected, then call update so the bound views
 * refresh.
 */
package model

import androidx.databinding.BaseObservable
import com.galvodex.powerfultool.v.ProxyProfile

/**
 * One cell of the server list; update() tells the bound views to read it again.
 */
class ProfileItem(val profile: ProxyProfile) : BaseObservable() {
    var selected = false

    fun update() = notifyChange()
}
