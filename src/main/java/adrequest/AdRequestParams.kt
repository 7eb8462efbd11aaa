/*
 * Holds the three parts of a request, passes them to RequestParam and prints them as network,
 * format, unit id.
 */
package adrequest

import params.RequestParam

/**
 * One ad request: the network, the unit id and the format code ("o" app open, "i" interstitial, "n" native).
 */
open class AdRequestParams(val network: String, val unitId: String, val format: String) :
    RequestParam(network, unitId, format) {
    override fun toString() = "$network $format $unitId"
}
