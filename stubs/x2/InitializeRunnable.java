// Stand-in for the ads SDK's task that runs start-up on a background executor.
package x2;

import android.content.Context;
import android.util.Log;

/**
 * Logs the executor index, then starts the initializer on this thread.
 */
public final class InitializeRunnable implements Runnable {
    private final MobileAdsInitializer initializer;
    private final Context context;
    private final int executorIndex;

    public InitializeRunnable(MobileAdsInitializer initializer, Context context, int executorIndex) {
        this.initializer = initializer;
        this.context = context;
        this.executorIndex = executorIndex;
    }

    @Override
    public void run() {
        Log.d("Ads", "Initializing on background executor " + executorIndex);
        initializer.initializeOnCallingThread(context);
    }
}
