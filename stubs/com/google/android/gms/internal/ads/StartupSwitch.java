// Stand-in for the ads SDK's start-up switches; both are off, so start-up runs on the calling thread.
package com.google.android.gms.internal.ads;

public final class StartupSwitch {
    public static final StartupSwitch FIRST_BACKGROUND = new StartupSwitch(false);
    public static final StartupSwitch SECOND_BACKGROUND = new StartupSwitch(false);

    private final Boolean value;

    private StartupSwitch(boolean value) {
        this.value = value;
    }

    public Boolean get() {
        return value;
    }
}
