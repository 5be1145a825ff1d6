// Stand-in for the Firebase Remote Config client: fetches from RemoteConfigServer, activates, reads values over defaults.
package com.google.firebase.remoteconfig;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;
    private final Map<String, String> defaults = new HashMap<String, String>();
    private final Map<String, String> active = new HashMap<String, String>();
    // Null until a fetch has come back that is not yet activated.
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Every fetch reads the server: it is local, so there is nothing a cache would save, and a
     * test sees what it has just published.
     */
    public FetchTask fetch(long cacheExpirationSeconds) {
        Map<String, String> result = RemoteConfigServer.fetch();
        synchronized (this) {
            fetched = result;
        }
        return new FetchTask();
    }

    // Activates the last fetch; false when there was none to activate or it held nothing.
    public synchronized boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return !active.isEmpty();
    }

    // The active value as a long, else the default, else 0.
    public synchronized long getLong(String key) {
        Long value = parse(active.get(key));
        if (value == null) {
            value = parse(defaults.get(key));
        }
        return value == null ? 0 : value;
    }

    private static Long parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A finished fetch; a listener added to it hears on the main thread. */
    public static class FetchTask {

        private FetchTask() {
        }

        public void addOnSuccessListener(final Activity activity, final OnSuccessListener<Void> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // The listener belongs to the activity, so it is dropped once that is gone.
                    if (activity != null && activity.isDestroyed()) {
                        return;
                    }
                    listener.onSuccess(null);
                }
            });
        }
    }
}
