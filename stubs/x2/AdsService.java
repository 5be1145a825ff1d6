// Stand-in for the ads SDK's remote service: there is no remote side, so it starts at once.
package x2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdsService {
    private InitCallback initializationCallback;
    private AdapterCreator adapterCreator;

    public void setInitializationCallback(InitCallback callback) throws RemoteException {
        this.initializationCallback = callback;
    }

    public void setAdapterCreator(AdapterCreator creator) throws RemoteException {
        this.adapterCreator = creator;
    }

    void initialize() {
        // Without a registered callback nobody waits for the start.
        if (initializationCallback != null) {
            initializationCallback.onInitialized();
        }
    }
}
