/*
 * Binder interface that takes RemoteEvent objects; each call may throw RemoteException.
 */
package ads.internal.glue;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdListener extends IInterface {
    void onEvent(RemoteEvent event) throws RemoteException;
}
