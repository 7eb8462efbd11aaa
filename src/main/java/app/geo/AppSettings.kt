/*
 * Exposes the stored code read-only, fetching it from NetworkStore on every access.
 */
package app.geo

object AppSettings {
    /**
     * The geo-IP lookup stores the country code in the city slot.
     */
    val countryCode get() = NetworkStore.city
}
