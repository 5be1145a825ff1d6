// Stand-in for the remote config's metadata preferences, held in memory.
package y5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MetadataStore {
    private final Map<String, Long> values = new ConcurrentHashMap<>();

    public long getLong(String key, long defaultValue) {
        Long value = values.get(key);
        return value != null ? value : defaultValue;
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }
}
