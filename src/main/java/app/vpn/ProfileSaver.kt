package app.vpn

import app.profile.ProfileManager
import app.util2.AppUtils
import com.github.shadowsocks.database.e_2
import com.galvodex.powerfultool.v.ProxyProfile

/**
 * Upserts a ProxyProfile into ProfileManager, using host and port as the key.
 */
object ProfileSaver : TableSpec<e_2> {
    fun saveProfile(profile: ProxyProfile) {
        val profileManager = ProfileManager
        val newProfile = e_2(
            q = ProxyProfiles.getDisplayName(profile),
            r = profile.host,
            s = profile.port,
            t = profile.password,
            u = profile.method
        )
        val existingProfile =
            AppUtils.findProfile(profileManager, newProfile.r, newProfile.s)
        val existingId = existingProfile?.p
        if (existingId == null) {
            profileManager.addProfile(newProfile)
        } else {
            // Keeps the stored id so the existing record is replaced rather than duplicated; every
            // other field comes from the new profile.
            profileManager.updateProfile(
                e_2(
                    p = existingId,
                    q = newProfile.q,
                    r = newProfile.r,
                    s = newProfile.s,
                    t = newProfile.t,
                    u = newProfile.u,
                    v = newProfile.v,
                    w = newProfile.w,
                    x = newProfile.x,
                    y = newProfile.y,
                    z_3 = newProfile.z_3,
                    A = newProfile.A,
                    B = newProfile.B,
                    C = newProfile.C,
                    D = newProfile.D,
                    E = newProfile.E,
                    F = newProfile.F,
                    G = newProfile.G,
                    H = newProfile.H,
                    I = newProfile.I,
                    J = newProfile.J
                )
            )
        }
    }
}
