package c2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.newgames.InstalledAppChecker;
import app.newgames.NewGameList;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelreza.kryptoleksa.MainScreenActivity;
import com.pelreza.kryptoleksa.R;
import com.pelreza.kryptoleksa.WordInfo;

import java.util.ArrayList;

import w4.AppPreferences;

import x5.RemoteConfig;

/**
 * What the menu's remote config callback works with: the values read from the active config,
 * and the update and promo dialogs as MainScreen shows them.
 */
public final class RemoteConfigHelper {
    public Context context;
    public Activity activity;
    public int elFirst;
    public int elSecond;
    public int enFirst;
    public int enSecond;
    /**
     * Holds 3 until the listener overwrites it from newapp_frequency; showPromoPopup takes the
     * launch count modulo this value, so it must be non-zero.
     */
    public int frequency = 3;
    public long latestVersion;
    public AppPreferences preferences;
    public RemoteConfig remoteConfig;

    // Same texts and market link as MainScreen.showUpdatePopup.
    void showUpdatePopup() {
        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.newversion))
                .content(context.getString(R.string.newversion_content))
                .positiveText(R.string.update)
                .negativeText(context.getString(R.string.later))
                .theme(Theme.LIGHT)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        FirebaseAnalytics.getInstance(context).logEvent("ΕΝΗΜΕΡΩΣΗ", null);
                        // Opens the store page of this app's own package.
                        openMarket("com.pelreza.kryptoleksa");
                    }
                })
                .show();
    }

    // As MainScreen.showPromoPopup, counting launches instead of games played: on non-zero
    // multiples of the frequency, list entries 9 and 10 are the candidates, installed ones skipped.
    void showPromoPopup() {
        int launches = preferences.getLaunchCount();
        Log.d("MainScreenActivity", "promo: launch " + launches + ", newapp_frequency " + frequency);
        // With frequency 3, launches 3, 6 and 9 go on; 0, 4 and 5 return with no dialog, as does a
        // device where no app can open the market link.
        if (launches == 0 || launches % frequency != 0 || !InstalledAppChecker.canShowPopup(context)) {
            return;
        }
        String language = ((MainScreenActivity) activity).language;
        // Any language other than "el" uses the en pair of list values.
        boolean greek = language.equals("el");
        ArrayList<WordInfo> newApps = new ArrayList<WordInfo>();
        NewGameList.buildGameList(greek ? elFirst : enFirst, greek ? elSecond : enSecond, newApps, language);
        // Entry 9 is tried first and entry 10 only when 9 is installed; when both are installed no
        // dialog shows. getMeaning holds the package name, which is what the install check and
        // openMarket are given.
        int k = 9;
        if (InstalledAppChecker.isAppInstalled(context, newApps.get(k).getMeaning())) {
            k = 10;
            if (InstalledAppChecker.isAppInstalled(context, newApps.get(k).getMeaning())) {
                return;
            }
        }
        final WordInfo game = newApps.get(k);
        new MaterialDialog.Builder(context)
                .title(context.getString(R.string.newgame) + " " + game.getAnswer() + "!")
                .content(game.getWord() + " " + context.getString(R.string.newgame_content))
                .positiveText(context.getString(R.string.yes))
                .negativeText(context.getString(R.string.later))
                .icon(ContextCompat.getDrawable(context, game.getLength()))
                .theme(Theme.LIGHT)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The event name is NG_ followed by the entry's clue.
                        FirebaseAnalytics.getInstance(context).logEvent("NG_" + game.getClue(), null);
                        openMarket(game.getMeaning());
                    }
                })
                .show();
    }

    private void openMarket(String packageName) {
        // Starts the market details link from the stored context.
        context.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packageName)));
    }
}
