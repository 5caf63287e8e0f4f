// Stand-in for the banner ad view: shows no ad; counts its load requests and answers each through
// the ad listener after the stand-in's delay.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ads.AdError;
import ads.AdEventListener;
import ads.AdLoadRequest;

public final class AdView extends View {
    public AdEventListener listener;
    public int loads;
    public boolean paused;

    public AdView(Context context, AttributeSet attrs) {
        // Ad size and ad unit id from attrs are ignored, while the SDK's AdView requires both
        // before loadAd.
        super(context, attrs);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        loads++;
        MobileAds.respondLater(() -> {
            if (listener == null) {
                return;
            }
            if (MobileAds.fill) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new AdError(3, "No fill."));
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
