// Stand-in for the ads SDK's wrapper that carries a full-screen content callback to the service.
package x2;

public final class AdCallbackWrapper {
    public final ContentCallback listener;

    public AdCallbackWrapper(ContentCallback listener) {
        this.listener = listener;
    }
}
