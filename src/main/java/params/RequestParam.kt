package params

/**
 * What the impression event reports of a request: a the network, b the unit id, c the format code.
 */
open class RequestParam(val a: String, val b: String, val c: String)
