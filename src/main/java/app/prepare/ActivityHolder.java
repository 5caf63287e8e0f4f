package app.prepare;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mivino.thermalcamera.PrepareActivity;

/**
 * Holds one PrepareActivity reference; the field is final and never reassigned. As MobileAds'
 * initialisation callback it starts the first interstitial load.
 */
public final class ActivityHolder implements OnInitializationCompleteListener {

    public final PrepareActivity activity;

    public ActivityHolder(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete() {
        activity.loadInterstitialAd();
    }
}
