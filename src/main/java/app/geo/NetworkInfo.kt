/*
 * Mutable pair of an IP and a location code, both defaulting to empty strings.
 */
package app.geo

data class NetworkInfo(
  var ip: String = "",
  var city: String = ""
)
