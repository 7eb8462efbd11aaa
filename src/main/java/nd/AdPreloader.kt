/*
 * Forwards silent to the registered loader for place; the second load argument is always false.
 */
package nd

import adregistry.AdLoaderRegistry

/**
 * Loads the ad of place ahead of its screen; a cached one is kept.
 */
class AdPreloader(private val place: String, private val silent: Boolean) {
    fun preload() = AdLoaderRegistry.get(place).load(silent, false)
}
