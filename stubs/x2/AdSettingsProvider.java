// Stand-in for the ads SDK's flag store, read to choose the start-up thread.
package x2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdSettingsProvider {
    public static final AdSettingsProvider INSTANCE = new AdSettingsProvider();

    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();
}
