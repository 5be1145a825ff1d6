package z1;

import android.util.Log;

import x2.OnInitializationCompleteListener;

/**
 * Told when the ads SDK has started.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete() {
        Log.d("MainScreenActivity", "ads initialized");
    }
}
