package placement

/**
 * An ad placement, named by its place key (wet_ad_p_*).
 */
open class Placement(val place: String)
