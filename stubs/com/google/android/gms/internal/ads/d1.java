// Stand-in for the consent SDK's debug settings.
package com.google.android.gms.internal.ads;

public final class d1 {
    // Whether this run counts as a test run.
    public boolean t;
    // The debug geography to pretend.
    public int u;

    public d1(int geography, int testRun) {
        this.u = geography;
        this.t = testRun != 0;
    }
}
