/*
 * Process-wide flags shared by the ad classes. Both start out false in every new process.
 */
package adshow

object AdShowState {
    /**
     * True while a full-screen ad is up: set before its show, cleared when it closes.
     */
    var markedShown = false

    /**
     * Set by an ad click; the next resume of a native ad screen loads a fresh ad.
     */
    var pendingRefresh = false
}
