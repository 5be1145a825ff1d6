// Stand-in for the task library's listener entry: tells the listener on its executor unless cancelled.
package i4;

import java.util.concurrent.Executor;

public final class CompleteListener {
    private final Object lock = new Object();
    private final Executor executor;
    private OnCompleteListener listener;

    public CompleteListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(Task task) {
        executor.execute(() -> {
            OnCompleteListener target;
            synchronized (lock) {
                target = listener;
            }
            // Checked again on the executor, since a cancel may come while the call waits.
            if (target != null) {
                target.onComplete(task);
            }
        });
    }

    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
