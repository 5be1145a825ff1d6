package c2;

import app.newgames.InstalledAppChecker;

import i4.OnCompleteListener;
import i4.Task;

import x5.RemoteConfig;

/**
 * Told on the main thread when the menu's fetch and activate chain completes. Like MainScreen's
 * fetch callback, a newer published version brings the update dialog, else the promo dialog may
 * show; both never come from one fetch.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener {
    private final RemoteConfigHelper helper;

    public RemoteConfigCompleteListener(RemoteConfigHelper helper) {
        this.helper = helper;
    }

    // A failed chain still leaves the active or default values to read.
    @Override
    public void onComplete(Task task) {
        RemoteConfig config = helper.remoteConfig;
        helper.latestVersion = config.getLong("latest_app_version");
        helper.frequency = (int) config.getLong("newapp_frequency");
        helper.elFirst = (int) config.getLong("newapp_el_first");
        helper.elSecond = (int) config.getLong("newapp_el_second");
        helper.enFirst = (int) config.getLong("newapp_en_first");
        helper.enSecond = (int) config.getLong("newapp_en_second");
        if (helper.latestVersion > InstalledAppChecker.getVersionCode(helper.context)) {
            helper.showUpdatePopup();
        } else {
            helper.showPromoPopup();
        }
    }
}
