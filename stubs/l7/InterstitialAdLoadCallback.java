// Stand-in for the AdMob SDK's InterstitialAdLoadCallback.
package l7;

public abstract class InterstitialAdLoadCallback extends b7.AdLoadCallback {
}
