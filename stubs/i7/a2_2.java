// Stand-in for the AdMob SDK's response-info client (i7.a2_2): h() names the adapter that served the ad.
package i7;

import android.os.RemoteException;

public class a2_2 {
    private final String adapter;

    public a2_2(String adapter) {
        this.adapter = adapter;
    }

    public String h() throws RemoteException {
        return adapter;
    }
}
