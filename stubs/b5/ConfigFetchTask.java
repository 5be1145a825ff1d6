// Stand-in for the remote config task that stores fetch settings in the metadata.
package b5;

import java.util.concurrent.Callable;

import j2.FetchSettings;

import x5.RemoteConfig;

import y5.MetadataStore;

public final class ConfigFetchTask implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final FetchSettings settings;

    // The int picks the task kind in the SDK; settings (1) is the only kind the menu starts.
    public ConfigFetchTask(RemoteConfig remoteConfig, int kind, FetchSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        MetadataStore preferences = remoteConfig.fetchHandler.metadata.preferences;
        preferences.putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds);
        preferences.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalSeconds);
        return null;
    }
}
