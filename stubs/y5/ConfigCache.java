// Stand-in for the remote config's cache of one container (defaults, fetched or active), held in memory.
package y5;

import com.google.android.gms.internal.ads.TaskUtil;

import i4.Task;

public final class ConfigCache {
    private volatile ConfigContainer container;

    public Task put(ConfigContainer value) {
        container = value;
        return TaskUtil.forResult(value);
    }

    public Task get() {
        return TaskUtil.forResult(container);
    }

    public ConfigContainer peek() {
        return container;
    }
}
