// Stand-in for the AdMob SDK's native ad options parcel (app.signal.yp): the placeholder native ad ignores them.
package app.signal;

public class yp {
    public yp(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed) {
    }
}
