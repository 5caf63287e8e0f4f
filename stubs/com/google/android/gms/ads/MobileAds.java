// Stand-in for the Mobile Ads SDK entry point: no real ads. Initialisation completes on the main
// looper; ad requests answer after a simulated network delay, unfilled unless a test sets fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static final long RESPONSE_DELAY_MILLIS = 1000L;
    /** Whether ad requests are filled; false, as on a device the ad network does not serve. */
    public static boolean fill;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes with no status, while the SDK passes an InitializationStatus to the listener.
        MAIN.post(listener::onInitializationComplete);
    }

    public static void respondLater(Runnable response) {
        MAIN.postDelayed(response, RESPONSE_DELAY_MILLIS);
    }
}
