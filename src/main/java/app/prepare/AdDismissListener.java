/*
 * Refills the activity's interstitial slot after each showing: whether the ad is dismissed or
 * fails to show, it drops the used ad from interstitialAd and asks loadInterstitialAd for a new
 * one.
 */
package app.prepare;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.mivino.thermalcamera.PrepareActivity;

public final class AdDismissListener extends FullScreenContentCallback {

    public final PrepareActivity activity;

    public AdDismissListener(PrepareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ads.AdError error) {
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }
}
