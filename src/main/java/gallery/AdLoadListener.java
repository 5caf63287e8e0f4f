/*
 * Reacts to banner ad events for the gallery fragment. A failed load starts a DelayedActionTimer
 * with the fragment as its target, a successful load only checks that the binding exists, and an
 * opened ad makes the banner visible. Every handler catches its own exceptions and passes them to
 * CrashReporter. An unset binding raises UninitializedPropertyAccessException, so it is reported
 * instead of escaping the callback.
 */
package gallery;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ads.AdError;
import ads.AdEventListener;
import reporting.CrashReporter;
import app.databinding.AdListBinding;
import app.prepare.DelayedActionTimer;

public final class AdLoadListener extends AdEventListener {
    /**
     * The fragment's binding is read on each event, so an event that arrives before onCreateView
     * has inflated the layout is reported as an error.
     */
    public final GalleryFragment fragment;

    public AdLoadListener(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        try {
            // The AdError is ignored. A failure only starts the timer and is not itself reported.
            new DelayedActionTimer(1, this.fragment).start();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onAdLoaded() {
        try {
            AdListBinding adListBinding = this.fragment.binding;
            if (adListBinding != null) {
                // The banner keeps the ad it loaded; a successful load asks for no other.
                return;
            }
            // Reached only when binding is null. The Kotlin helper always throws, so the following
            // throw null never runs and the exception goes to the catch below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onAdOpened() {
        try {
            AdListBinding adListBinding = this.fragment.binding;
            if (adListBinding != null) {
                // Visibility is only set when the banner is not already shown.
                if (adListBinding.adView.getVisibility() != View.VISIBLE) {
                    AdListBinding adListBinding2 = this.fragment.binding;
                    if (adListBinding2 != null) {
                        adListBinding2.adView.setVisibility(View.VISIBLE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
