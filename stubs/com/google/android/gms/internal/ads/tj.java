// Stand-in for the loaded interstitial: a show is dismissed after the stand-in's delay; a second
// show of the same ad fails.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class tj extends InterstitialAd {
    public final w3.i0_2 c = new w3.i0_2();
    private boolean shown;

    @Override
    public void show(Activity activity) {
        shows++;
        boolean again = shown;
        shown = true;
        MobileAds.respondLater(() -> {
            if (c.callback == null) {
                return;
            }
            if (again) {
                c.callback.a.onAdFailedToShowFullScreenContent(new ads.AdError(1, "The ad has already been shown."));
            } else {
                c.callback.a.onAdDismissedFullScreenContent();
            }
        });
    }
}
