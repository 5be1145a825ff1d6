// Stand-in for the ads SDK's start-up callback that the service calls when it has started.
package x2;

public final class InitCallback {
    private final MobileAdsInitializer initializer;

    public InitCallback(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }

    void onInitialized() {
        initializer.onInitialized();
    }
}
