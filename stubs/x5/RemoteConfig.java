// Stand-in for the remote config: defaults, the last fetch and the active values, read active first.
package x5;

import java.util.concurrent.Executor;

import org.json.JSONObject;

import v4.DirectExecutor;

import y5.ConfigCache;
import y5.ConfigContainer;
import y5.ConfigFetchHandler;

public final class RemoteConfig {
    // The stand-in server answers from memory, so the chain may run on the calling thread.
    public final Executor executor = DirectExecutor.INSTANCE;
    public final ConfigCache defaultConfigsCache = new ConfigCache();
    public final ConfigCache activatedConfigsCache = new ConfigCache();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler(executor);

    // Makes the last fetched values the active ones; false when nothing has been fetched.
    public boolean activate() {
        ConfigContainer fetched = fetchHandler.fetchedConfigsCache.peek();
        if (fetched == null) {
            return false;
        }
        activatedConfigsCache.put(fetched);
        return true;
    }

    // An active value wins over a default; a key in neither, or not a number, reads 0.
    public long getLong(String key) {
        String value = lookup(activatedConfigsCache, key);
        if (value == null) {
            value = lookup(defaultConfigsCache, key);
        }
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String lookup(ConfigCache cache, String key) {
        ConfigContainer container = cache.peek();
        if (container == null) {
            return null;
        }
        JSONObject configs = container.configs;
        return configs.has(key) ? configs.optString(key) : null;
    }
}
