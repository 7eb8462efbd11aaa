// Stand-in for the AdMob SDK's AdLoadCallback, the base of the full-screen ads' load callbacks.
package b7;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
