// Stand-in for the consent SDK's consent information: the status and the cached form.
package d4;

import h1.ConsentExecutor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Completes once and then drains its queued listeners; unlike the task library, it has no
 * cancellation, so isSuccessful checks only for an exception.
 */
public final class ConsentInformation {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NOT_REQUIRED = 1;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String message);
    }

    public static final class FormCache {
        public final AtomicReference<ConsentForm> form = new AtomicReference<>();
    }

    public final FormCache formCache = new FormCache();
    public final Object lock = new Object();
    public boolean infoUpdateRequested;
    public final ConsentExecutor requestHandler = new ConsentExecutor(this);
    public int consentStatus = STATUS_UNKNOWN;

    public boolean isFormRequired() {
        synchronized (lock) {
            return consentStatus == STATUS_REQUIRED;
        }
    }

    /**
     * loadForm builds and caches a form at once, whereas the consent SDK loads its form
     * asynchronously with listeners.
     */
    public ConsentForm loadForm() {
        ConsentForm form = new ConsentForm(this);
        formCache.form.set(form);
        return form;
    }
}
