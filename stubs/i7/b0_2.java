// Stand-in for the AdMob SDK's ad loader client interface (i7.b0_2): f3 starts a load.
package i7;

import android.os.RemoteException;

public interface b0_2 {
    void f3(i2_2 request) throws RemoteException;
}
