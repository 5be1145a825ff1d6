// Stand-in for AndroidX's splash screen helper from Android 12, where the platform draws the splash.
package z;

import android.app.Activity;

public class SplashScreenImpl31 extends SplashScreenImpl {
    public SplashScreenImpl31(Activity activity) {
        super(activity);
    }
}
