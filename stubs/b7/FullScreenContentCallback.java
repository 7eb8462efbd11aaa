// Stand-in for the AdMob SDK's FullScreenContentCallback: shown, then dismissed.
package b7;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
