// Stand-in for the play-services headless support fragment; it only holds the callbacks.
package o3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Passes no stop on to its callbacks, unlike the play-services fragment, which calls their onStop.
 */
public final class SupportLifecycleFragmentImpl extends Fragment implements LifecycleFragment {
    public static final WeakHashMap<FragmentActivity, WeakReference<SupportLifecycleFragmentImpl>> fragmentsByActivity = new WeakHashMap<>();

    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    @Override
    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(Class<T> type, String key) {
        return type.cast(callbacks.get(key));
    }

    @Override
    public synchronized void addCallback(String key, LifecycleCallback callback) {
        callbacks.put(key, callback);
    }
}
