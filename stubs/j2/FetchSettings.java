// Stand-in for the remote config's fetch settings.
package j2;

public final class FetchSettings {
    public long fetchTimeoutSeconds;
    public long minimumFetchIntervalSeconds;
}
