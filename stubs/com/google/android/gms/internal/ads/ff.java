// Stand-in for the ads SDK's flag definitions: registers the flag defaults.
package com.google.android.gms.internal.ads;

import android.content.Context;

import x2.AdSettingsProvider;

public final class ff {
    // Whether start-up may move to a background thread.
    public static final String w9 = "gads:init:init_on_bg_thread";

    public static void a(Context context) {
        AdSettingsProvider.INSTANCE.flags.putIfAbsent(w9, false);
    }
}
