package c0;

import android.util.Log;

import d4.ConsentInformation;

/**
 * Told when the consent request fails; the menu goes on without consent, so it only logs.
 */
public final class ConsentCallback implements ConsentInformation.FailureListener {
    private final int requestId;

    public ConsentCallback(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public void onConsentInfoUpdateFailure(String message) {
        Log.w("MainScreenActivity", "consent request " + requestId + " failed: " + message);
    }
}
