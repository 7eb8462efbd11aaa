/*
 * A global map from ad network name to its shower object, held as Any.
 */
package adregistry

/**
 * Showers by ad network; the app registers the "admob" AdShower at start.
 */
object AdShowerRegistry {
    val showers = HashMap<String, Any>()
}
