// Stand-in for the ads SDK's remote interstitial service; it keeps the content callback.
package x2;

import android.os.RemoteException;

public final class InterstitialService {
    public AdCallbackWrapper contentCallback;

    public void setContentCallback(AdCallbackWrapper callback) throws RemoteException {
        this.contentCallback = callback;
    }
}
