package c2;

import android.content.Context;

/**
 * Menu settings read from the preferences: the launch count the menu stores in "settings" and
 * the sound flag SettingsScreen stores in "stats".
 */
public final class AppConfig {
    public static boolean soundEnabled = true;
    public static int launchCount;

    public static void load(Context context) {
        launchCount = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("launch", 0);
        // Sound is on until the player turns it off, as in SettingsScreen.
        soundEnabled = context.getSharedPreferences("stats", Context.MODE_PRIVATE).getBoolean("sound", true);
    }
}
