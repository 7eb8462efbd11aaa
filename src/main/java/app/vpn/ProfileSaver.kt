/*
 * Turns a ProxyProfile into a shadowsocks database Profile and writes it through ProfileManager,
 * keyed by host and port. A matching row is updated in place under its existing id, otherwise a
 * new row is added. The TableSpec interface it implements declares no members.
 */
package app.vpn

import app.profile.ProfileManager
import app.util2.AppUtils
import com.github.shadowsocks.database.Profile
import com.galvodex.powerfultool.v.ProxyProfile

object ProfileSaver : TableSpec<Profile> {
    fun saveProfile(profile: ProxyProfile) {
        val profileManager = ProfileManager
        val newProfile = Profile(
            name = ProxyProfiles.getDisplayName(profile),
            host = profile.host,
            remotePort = profile.port,
            password = profile.password,
            method = profile.method
        )
        // Matching uses only host and remote port, so two servers that share both end up as one
        // row.
        val existingProfile =
            AppUtils.findProfile(profileManager, newProfile.host, newProfile.remotePort)
        val existingId = existingProfile?.id
        if (existingId == null) {
            profileManager.addProfile(newProfile)
        } else {
            // Rebuilds the profile under the old id. Fields other than name, host, port, password
            // and method carry whatever the Profile constructor gave newProfile, so values stored
            // on the existing row are overwritten.
            profileManager.updateProfile(
                Profile(
                    id = existingId,
                    name = newProfile.name,
                    host = newProfile.host,
                    remotePort = newProfile.remotePort,
                    password = newProfile.password,
                    method = newProfile.method,
                    route = newProfile.route,
                    remoteDns = newProfile.remoteDns,
                    proxyApps = newProfile.proxyApps,
                    bypass = newProfile.bypass,
                    udpdns = newProfile.udpdns,
                    ipv6 = newProfile.ipv6,
                    metered = newProfile.metered,
                    individual = newProfile.individual,
                    plugin = newProfile.plugin,
                    udpFallback = newProfile.udpFallback,
                    subscription = newProfile.subscription,
                    tx = newProfile.tx,
                    rx = newProfile.rx,
                    userOrder = newProfile.userOrder,
                    dirty = newProfile.dirty
                )
            )
        }
    }
}
