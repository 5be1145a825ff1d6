// Stand-in for the remote config's fetch handler: its settings, headers and fetched cache.
package y5;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    // Twelve hours.
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    public final ConfigMetadata metadata = new ConfigMetadata();
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigCache fetchedConfigsCache = new ConfigCache();
    public final Executor executor;

    public ConfigFetchHandler(Executor executor) {
        this.executor = executor;
    }
}
