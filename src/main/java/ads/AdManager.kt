/*
 * Wraps a place's registry AdCache so that callers can only start a load, with both flags passed
 * straight through.
 */
package ads

import adregistry.AdLoaderRegistry
import app.adcache.AdCache

object AdManager {
    fun get(place: String) = Preload(AdLoaderRegistry.get(place))

    class Preload(private val loader: AdCache) {
        fun preload(silent: Boolean, force: Boolean) = loader.load(silent, force)
    }
}
