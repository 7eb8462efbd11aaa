// Stand-in for the AdMob SDK's AdListener wrapper (i7.k3_2): passes load failures and clicks to the AdListener.
package i7;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class k3_2 {
    private final AdListener listener;

    public k3_2(AdListener listener) {
        this.listener = listener;
    }

    public void failed(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }

    public void clicked() {
        listener.v();
    }
}
