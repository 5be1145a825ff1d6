// Stand-in for the ads SDK's flag definitions: registers the flag defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

import x2.AdSettingsProvider;

public final class AdFlags {
    // Whether start-up may move to a background thread.
    public static final String INIT_ON_BG_THREAD = "gads:init:init_on_bg_thread";

    public static void registerDefaults(Context context) {
        AdSettingsProvider.INSTANCE.flags.putIfAbsent(INIT_ON_BG_THREAD, false);
    }
}
