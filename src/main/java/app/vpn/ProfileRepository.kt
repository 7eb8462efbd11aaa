/*
 * A shared, stateless front for ServerConfig's lazily parsed server lists.
 */
package app.vpn

import com.galvodex.powerfultool.v.ProxyProfile

class ProfileRepository {
    fun listAllNormalProfiles(): List<ProxyProfile> = ServerConfig.normalProfiles

    fun listAllSuperProfiles(): List<ProxyProfile> = ServerConfig.superProfiles

    companion object {
        val shared = ProfileRepository()
    }
}
