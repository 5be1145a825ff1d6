package z1;

import com.pelreza.kryptoleksa.MainScreenActivity;

import d4.ConsentInformation;

/**
 * Told when consent information is updated: a required form is loaded into the menu and shown.
 */
public final class ConsentInfoListener implements ConsentInformation.SuccessListener {
    private final MainScreenActivity activity;

    public ConsentInfoListener(MainScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation information = activity.consentInformation;
        if (information.isFormRequired()) {
            activity.consentForm = information.loadForm();
            activity.consentForm.show(activity);
        }
    }
}
