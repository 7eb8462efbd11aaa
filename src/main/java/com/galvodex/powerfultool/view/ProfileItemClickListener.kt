/*
 * Click handler, usable wherever a (View) -> Unit is expected, that passes its item's profile to
 * the adapter's onProfileClick and ignores the clicked view.
 */
package com.galvodex.powerfultool.view

import android.view.View
import model.ProfileItem

class ProfileItemClickListener(
    private val owner: ProfilesV.ProfileAdapter,
    private val profileItem: ProfileItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onProfileClick(profileItem.profile)
    }
}
