// Stand-in for the remote config step that drops a finished step's result.
package d5;

import com.google.android.gms.internal.ads.TaskUtil;

import i4.SuccessContinuation;
import i4.Task;

public final class TaskContinuation implements SuccessContinuation {
    // The int picks the step in the SDK; both steps the menu uses (3 and 4) only drop the result.
    public TaskContinuation(int kind) {
    }

    @Override
    public Task then(Object result) {
        return TaskUtil.forResult(null);
    }
}
