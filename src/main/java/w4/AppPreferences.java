package w4;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launch count that MainScreenActivity.onCreate stores in the "settings" preferences.
 */
public final class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getLaunchCount() {
        return preferences.getInt("launch", 0);
    }
}
