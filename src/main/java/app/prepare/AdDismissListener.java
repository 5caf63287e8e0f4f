package app.prepare;

import com.mivino.thermalcamera.PrepareActivity;

public final class AdDismissListener extends com.bumptech.glide.e_2 {

    public final PrepareActivity activity;

    public AdDismissListener(PrepareActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Dismissal and failure both clear the stored ad and request a new one. A shown ad is never
     * kept for reuse.
     */
    @Override
    public final void x() {
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }

    @Override
    public final void y(ads.AdError error) {
        activity.interstitialAd = null;
        activity.loadInterstitialAd();
    }
}
