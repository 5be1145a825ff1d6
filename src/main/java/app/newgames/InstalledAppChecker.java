package app.newgames;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Asks the package manager about this app and the maker's other games.
 */
public final class InstalledAppChecker {

    private InstalledAppChecker() {}

    /**
     * Nothing to set up: every check asks the package manager of the context it is given.
     */
    public static void init(Context context) {}

    /**
     * This app's versionCode, or 0 when the package manager does not know it.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A promo popup only makes sense where some app can open the market link it leads to.
     */
    public static boolean canShowPopup(Context context) {
        Intent market = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName()));
        return market.resolveActivity(context.getPackageManager()) != null;
    }
}
