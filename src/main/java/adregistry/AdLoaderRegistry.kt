/*
 * get creates an AdProvider for a place the first time it is asked for, then returns that same
 * instance.
 */
package adregistry

import app.adcache.AdCache
import app.ads.AdProvider

/**
 * One loader per placement, made on first use.
 */
object AdLoaderRegistry {
    val loaders = HashMap<String, AdCache>()

    fun get(place: String): AdCache = loaders.getOrPut(place) { AdProvider(place) }
}
