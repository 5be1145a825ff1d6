// Stand-in for the Firebase Remote Config service: the values a fetch receives. Only a test or a try publishes.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigServer {

    private static final Map<String, String> values = new HashMap<String, String>();

    private RemoteConfigServer() {
    }

    public static synchronized void publish(String key, String value) {
        values.put(key, value);
    }

    public static synchronized Map<String, String> fetch() {
        return new HashMap<String, String>(values);
    }

    public static synchronized void clear() {
        values.clear();
    }
}
