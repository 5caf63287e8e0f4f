// Stand-in for the ads SDK's loaded interstitial (an internal class with no readable name): a show
// is dismissed after the stand-in's delay; a second show of the same ad fails.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.internal.client.RemoteInterstitial;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class LoadedInterstitialAd extends InterstitialAd {
    public final RemoteInterstitial remote = new RemoteInterstitial();
    private boolean shown;

    @Override
    public void show(Activity activity) {
        shows++;
        boolean again = shown;
        shown = true;
        // Dismissed on its own after the delay, without onAdShowedFullScreenContent, while the
        // SDK's ad waits for the user.
        MobileAds.respondLater(() -> {
            if (remote.callback == null) {
                return;
            }
            if (again) {
                remote.callback.contentCallback.onAdFailedToShowFullScreenContent(new ads.AdError(1, "The ad has already been shown."));
            } else {
                remote.callback.contentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
