// Stand-in for a Play services binder interface whose describe() is a remote call.
package remote;

import android.os.RemoteException;

public interface RemoteInfo {
    String describe() throws RemoteException;
}
