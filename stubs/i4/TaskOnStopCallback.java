// Stand-in for the task library's lifecycle callback that cancels its listeners when the activity stops.
package i4;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import o3.LifecycleCallback;
import o3.LifecycleFragment;

/**
 * On stop, cancels each listener still reachable and clears the list.
 */
public final class TaskOnStopCallback extends LifecycleCallback {
    public final List<WeakReference<CompleteListener>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<CompleteListener> reference : listeners) {
                CompleteListener listener = reference.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            listeners.clear();
        }
    }
}
