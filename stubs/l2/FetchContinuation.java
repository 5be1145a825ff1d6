// Stand-in for the remote config fetch: it takes what the stand-in server has published.
package l2;

import android.util.Log;

import com.google.firebase.remoteconfig.RemoteConfigServer;

import i4.Continuation;
import i4.Task;

import java.util.Map;

import org.json.JSONObject;

import y5.ConfigContainer;
import y5.ConfigFetchHandler;

public final class FetchContinuation implements Continuation {
    private final ConfigFetchHandler fetchHandler;
    private final long minimumFetchIntervalSeconds;

    public FetchContinuation(ConfigFetchHandler fetchHandler, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        this.fetchHandler = fetchHandler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    // The stand-in server is local, so every fetch goes to it: the interval and the headers only
    // matter to a real server's quota.
    @Override
    public Task then(Task cachedConfigs) {
        Map<String, String> published = RemoteConfigServer.fetch();
        Log.d("FirebaseRemoteConfig", "Fetched " + published.size() + " values (minimum interval "
                + minimumFetchIntervalSeconds + " s)");
        return fetchHandler.fetchedConfigsCache.put(new ConfigContainer(new JSONObject(published)));
    }
}
