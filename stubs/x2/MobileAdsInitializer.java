// Stand-in for the ads SDK's start-up singleton: it starts once and tells the listeners queued meanwhile.
package x2;

import android.content.Context;

import java.util.ArrayList;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    public final Object lock = new Object();
    public final Object settingManagerLock = new Object();
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public AdsService adsService;

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public boolean getInitializationStatus() {
        synchronized (lock) {
            return initialized;
        }
    }

    public void ensureAdsService(Context context) {
        if (adsService == null) {
            adsService = new AdsService();
        }
    }

    public void initializeOnCallingThread(Context context) {
        ensureAdsService(context);
        adsService.initialize();
    }

    // Called back by the service once it has started.
    void onInitialized() {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Told outside the lock, so a listener may ask for the status.
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
