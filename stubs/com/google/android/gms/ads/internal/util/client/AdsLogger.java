// Stand-in for the ads SDK's logging helper (an internal class with no readable name): warn() logs
// a warning.
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class AdsLogger {

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
