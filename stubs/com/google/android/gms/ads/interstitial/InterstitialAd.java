// Stand-in for the ads SDK's InterstitialAd: shows no real ad. load() loads (counted in loads) and
// answers after the stand-in's delay; show() shows (counted in shows).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.LoadedInterstitialAd;

public abstract class InterstitialAd {
    public static int loads;
    public static int shows;

    public static void load(Context context, String adUnitId, ads.AdLoadRequest request, InterstitialAdLoadCallback callback) {
        loads++;
        MobileAds.respondLater(() -> {
            if (MobileAds.fill) {
                callback.onAdLoaded(new LoadedInterstitialAd());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public abstract void show(Activity activity);
}
