// Stand-in for the ads SDK's InterstitialAdLoadCallback: onAdFailedToLoad or onAdLoaded, each
// ignored unless overridden.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
