// Stand-in for the consent SDK's debug settings.
package com.google.android.gms.internal.ads;

public final class ConsentDebugSettings {
    // Whether this run counts as a test run.
    public boolean testRun;
    // The debug geography to pretend.
    public int debugGeography;

    public ConsentDebugSettings(int geography, int testRun) {
        this.debugGeography = geography;
        this.testRun = testRun != 0;
    }
}
