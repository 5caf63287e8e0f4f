package app.prepare;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.LoadedInterstitialAd;
import com.mivino.thermalcamera.PrepareActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.internal.client.RemoteInterstitial;
import com.google.android.gms.ads.internal.client.ContentCallbackWrapper;

import com.google.android.gms.ads.internal.util.client.AdsLogger;

public final class AdLoadListener extends InterstitialAdLoadCallback {

    public final PrepareActivity activity;

    public final FullScreenContentCallback listener;

    /**
     * The dismiss listener is kept so it can be attached once an ad loads.
     */
    public AdLoadListener(final PrepareActivity activity, final AdDismissListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        // After a failed load, navigationCallback starts, so navigation never waits on an ad.
        this.activity.navigationCallback.start();
    }

    @Override
    public final void onAdLoaded(final Object loadedAd) {
        final InterstitialAd ad = (InterstitialAd) loadedAd;
        // The ad is stored even if attaching the dismiss callback fails below.
        this.activity.interstitialAd = ad;
        final FullScreenContentCallback listener = this.listener;
        // Hands the dismiss listener to the loaded ad.
        try {
            // A loaded ad that is not a LoadedInterstitialAd throws ClassCastException, which the
            // catch below does not handle.
            LoadedInterstitialAd adImpl = (LoadedInterstitialAd) ad;
            if (false) {
                throw new RemoteException();
            }
            final RemoteInterstitial remote;
            // If the ad has no remote interface, the listener is not attached and no error is
            // raised.
            if ((remote = adImpl.remote) != null) {
                remote.setContentCallback(new ContentCallbackWrapper(listener));
            }
        } catch (RemoteException ex) {
            AdsLogger.warn("#007 Could not call remote method.", ex);
        }
    }
}
