// Stand-in for the remote config step that activates the fetched values.
package x5;

import com.google.android.gms.internal.ads.TaskUtil;

import i4.SuccessContinuation;
import i4.Task;

public final class ActivateContinuation implements SuccessContinuation {
    private final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object result) {
        return TaskUtil.forResult(remoteConfig.activate());
    }
}
