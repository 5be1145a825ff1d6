// Stand-in for the Firebase app object that hands out its components by class.
package n4;

import java.util.HashMap;
import java.util.Map;

import x5.RemoteConfigComponent;

public final class AppInstance {
    private static AppInstance instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppInstance() {
        components.put(RemoteConfigComponent.class, new RemoteConfigComponent());
    }

    public static synchronized AppInstance getInstance() {
        if (instance == null) {
            instance = new AppInstance();
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
