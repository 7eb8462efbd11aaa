/*
 * Saves each cached server profile through ProfileSaver, adding or updating its database row.
 */
package app.vpn

import app.ui.forEachIterator

class DbInitCoroutine {
    fun run() {
        ServerConfig.Cache.profiles.iterator().forEachIterator { profile ->
            ProfileSaver.saveProfile(profile)
        }
    }
}
