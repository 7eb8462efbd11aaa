/*
 * Holds the remote ad configuration text in memory, where AdLimiter reads it.
 */
package app.adconfig

object AdSettings {
    /**
     * The remote ad configuration (same shape as the bundled one); empty means none arrived.
     */
    var adConfigJson = ""
}
