// Stand-in for the consent SDK's info update request: with no consent server it answers that no consent is required.
package q1;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d4.ConsentInformation;

import h1.ConsentExecutor;

import j4.ConsentRequestParameters;

public final class ConsentRequestRunnable implements Runnable {
    private final ConsentExecutor handler;
    private final ConsentInformation.SuccessListener successListener;

    public ConsentRequestRunnable(ConsentExecutor handler, Activity activity, ConsentRequestParameters params,
            ConsentInformation.SuccessListener successListener, ConsentInformation.FailureListener failureListener) {
        // The activity, parameters and failure listener matter only to a real consent server.
        this.handler = handler;
        this.successListener = successListener;
    }

    @Override
    public void run() {
        ConsentInformation information = handler.information;
        synchronized (information.lock) {
            information.consentStatus = ConsentInformation.STATUS_NOT_REQUIRED;
        }
        // The SDK answers on the main thread whichever thread ran the request.
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
