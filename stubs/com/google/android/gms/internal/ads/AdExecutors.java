// Stand-in for the ads SDK's two background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    // A single-thread executor makes its thread only on first use.
    public static final Executor FIRST = Executors.newSingleThreadExecutor();
    public static final Executor SECOND = Executors.newSingleThreadExecutor();
}
