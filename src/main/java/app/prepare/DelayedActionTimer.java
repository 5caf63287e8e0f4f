/*
 * Runs one deferred action when a countdown ends, and ticks do nothing. The kind decides the
 * action: 0 loads an interstitial on a PrepareActivity, 1 loads a banner into a GalleryFragment's
 * adView, and any other kind shows the first-page fragment. Nothing happens until a caller runs
 * start().
 */
package app.prepare;

import android.os.CountDownTimer;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.databinding.AdListBinding;

import gallery.GalleryFragment;

import firstpage.FirstPageViewModel;

import reporting.CrashReporter;

public final class DelayedActionTimer extends CountDownTimer {

    public final int kind;

    public final Object target;

    public DelayedActionTimer(int kind, Object target) {
        // Total and interval are both 10000 ms, so onFinish fires ten seconds after start().
        super(10000, 10000);
        this.kind = kind;
        this.target = target;
    }

    public DelayedActionTimer(final FirstPageViewModel viewModel) {
        // The fixed kind 2 has no case of its own and takes the default branch after 2000 ms.
        super(2000, 2000);
        this.kind = 2;
        this.target = viewModel;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0: {
                try {
                    final PrepareActivity pa = (PrepareActivity)target;
                    pa.loadInterstitialAd();
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }
                break;
            }

            case 1: {
                final GalleryFragment fragment = (GalleryFragment) target;
                final AdListBinding adListBinding = fragment.binding;
                // A missing binding throws before any ad is requested, and unlike kind 0 nothing
                // here catches it.
                if(adListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adListBinding.adView.loadAd(new ads.AdLoadRequest(new adrequest.RequestBuilder(24)));
                break;
            }

            default:
                ((FirstPageViewModel)target).activity.showFragment("firstPageFrg");
                break;
        }
    }
}
