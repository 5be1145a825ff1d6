// Stand-in for the remote config component that holds the default remote config.
package x5;

public final class RemoteConfigComponent {
    private final RemoteConfig defaultConfig = new RemoteConfig();

    public RemoteConfig getDefault() {
        return defaultConfig;
    }
}
