/*
 * Broadcast receiver that, on any intent, passes its target to PrepareActivity's static
 * interstitial check. The target must be a PrepareActivity, and that check decides whether an ad
 * is shown.
 */
package app.prepare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivino.thermalcamera.PrepareActivity;

/**
 * Kind 9, the only kind used: the "showAd" receiver, which shows the interstitial when it is due.
 */
public final class ShowAdReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public ShowAdReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PrepareActivity.showInterstitialAdIfDue((PrepareActivity) this.target);
    }
}
