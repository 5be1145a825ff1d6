// Stand-in for AndroidX's splash screen helper before Android 12.
package z;

import android.app.Activity;

public class SplashScreenImpl {
    public SplashScreenImpl(Activity activity) {
    }

    // The app's themes declare no splash screen or post-splash theme, so there is no theme to swap.
    public void install() {
    }
}
