// Stand-in for the ads SDK's start-up switches; both are off, so start-up runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class eg {
    public static final eg a = new eg(false);
    public static final eg b = new eg(false);

    private final Boolean value;

    private eg(boolean value) {
        this.value = value;
    }

    public Boolean k() {
        return value;
    }
}
