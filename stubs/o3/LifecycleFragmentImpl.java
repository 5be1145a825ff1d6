// Stand-in for the play-services headless android.app.Fragment that passes the activity's stop to its callbacks.
package o3;

import android.app.Activity;
import android.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragmentImpl extends Fragment implements LifecycleFragment {
    public static final WeakHashMap<Activity, WeakReference<LifecycleFragmentImpl>> fragmentsByActivity = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    @Override
    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(Class<T> type, String key) {
        return type.cast(callbacks.get(key));
    }

    @Override
    public synchronized void addCallback(String key, LifecycleCallback callback) {
        // A key already held is overwritten here, whereas play-services throws
        // IllegalArgumentException for a tag already added.
        callbacks.put(key, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        LifecycleCallback[] current;
        synchronized (this) {
            current = callbacks.values().toArray(new LifecycleCallback[0]);
        }
        for (LifecycleCallback callback : current) {
            callback.onStop();
        }
    }
}
