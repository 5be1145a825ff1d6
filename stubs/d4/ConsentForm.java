// Stand-in for the consent SDK's consent form: it has nothing to draw, so showing it records consent.
package d4;

import android.app.Activity;

public final class ConsentForm {
    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity) {
        synchronized (information.lock) {
            information.consentStatus = ConsentInformation.STATUS_OBTAINED;
        }
    }
}
