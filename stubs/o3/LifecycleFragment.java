// Stand-in for the play-services headless fragment that holds lifecycle callbacks by key.
package o3;

public interface LifecycleFragment {
    <T extends LifecycleCallback> T getCallbackOrNull(Class<T> type, String key);

    void addCallback(String key, LifecycleCallback callback);
}
