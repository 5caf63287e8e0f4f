/*
 * One Function1 class serves as three fragment callbacks, chosen by kind: 0 receives a clicked
 * photo index from the adapter, 1 reacts to the view model's adLoading flag and 2 reacts to
 * closeRequested. invoke dispatches on kind, and kinds 1 and 2 both call onFlagChanged, which
 * switches on kind again, so any kind other than 0 or 1 takes the close path. Every path reads the
 * fragment's binding, viewModel and contextPrepare, which onAttach and onCreateView must already
 * have set. Both flag handlers write false back to their flag once they have acted on true.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import adrequest.RequestBuilder;
import ads.AdLoadRequest;
import com.google.android.gms.ads.AdView;
import app.broadcast.LocalBroadcaster;
import app.common.ViewEnableThread;
import reporting.CrashReporter;
import app.databinding.AdListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GalleryCallback extends Lambda implements Function1 {
    /**
     * Fixed at construction: 0 means photo click, 1 means ad setup and any other value means
     * close.
     */
    public final int kind;
    public final GalleryFragment fragment;

    public GalleryCallback(GalleryFragment galleryFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = galleryFragment;
    }

    /**
     * Handles a Boolean from an observed LiveData, and a false value does nothing on either path.
     * A null flag fails checkNotNullExpressionValue outside any try block, so it propagates to the
     * caller.
     */
    public final void onFlagChanged(Boolean flag) {
        GalleryFragment galleryFragment = this.fragment;
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullExpressionValue(flag, "initAdMob");
                if (flag) {
                    GalleryViewModel galleryViewModel = galleryFragment.viewModel;
                    if (galleryViewModel != null) {
                        try {
                            // adLoading is cleared before the request, so the observer's next
                            // value is false and each true value leads to one ad request.
                            galleryViewModel.adLoading.setValue(Boolean.FALSE);
                        } catch (Exception e) {
                            CrashReporter.getInstance().report(e);
                        }
                        try {
                            AdListBinding adListBinding = galleryFragment.binding;
                            if (adListBinding != null) {
                                // The listener is attached before loadAd so that callbacks from
                                // this load are delivered to AdLoadListener.
                                adListBinding.adView.setAdListener(galleryFragment.adListener);
                                AdListBinding adListBinding2 = galleryFragment.binding;
                                if (adListBinding2 != null) {
                                    AdView adView = adListBinding2.adView;
                                    RequestBuilder builder = new RequestBuilder(24);
                                    adView.loadAd(new AdLoadRequest(builder));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } catch (Exception e) {
                            CrashReporter.getInstance().report(e);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(flag, "close");
                if (flag) {
                    // Only the presence of viewModel is checked here. The field is read again
                    // after the button is handled.
                    if (galleryFragment.viewModel != null) {
                        AdListBinding adListBinding = galleryFragment.binding;
                        if (adListBinding != null) {
                            View view = adListBinding.linearLayout;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.galleryCloseLyt");
                            try {
                                // The close layout is disabled at once, so further taps are
                                // ignored until ViewEnableThread re-enables it. A failure here is
                                // reported and the close still continues.
                                view.setEnabled(false);
                                new ViewEnableThread(view, 1, 0).start();
                            } catch (Exception e) {
                                CrashReporter.getInstance().report(e);
                            }
                            GalleryViewModel galleryViewModel = galleryFragment.viewModel;
                            if (galleryViewModel != null) {
                                try {
                                    // Reset to false so the observer does not repeat the close
                                    // when it sees the value again.
                                    galleryViewModel.closeRequested.setValue(Boolean.FALSE);
                                } catch (Exception e) {
                                    CrashReporter.getInstance().report(e);
                                }
                                ComponentActivity componentActivity = galleryFragment.contextPrepare;
                                if (componentActivity != null) {
                                    // Unlike the ad path, these steps are outside any try. An
                                    // exception from onBackPressed or the broadcast therefore
                                    // propagates out of onFlagChanged. The activity goes back
                                    // first, and then a local "showAd" broadcast is sent.
                                    componentActivity.onBackPressed();
                                    PrepareActivity prepareActivity = galleryFragment.contextPrepare;
                                    if (prepareActivity != null) {
                                        LocalBroadcaster.getInstance(prepareActivity).sendBroadcast(new Intent("showAd"));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int intValue = ((Number) obj).intValue();
                GalleryFragment galleryFragment = this.fragment;
                PrepareActivity prepareActivity = galleryFragment.contextPrepare;
                if (prepareActivity != null) {
                    try {
                        // For example, an item reporting index 2 sets selectedPhotoIndex to 2
                        // before showFragment("photoViewFrg") runs, so the index is already stored
                        // when the fragment switch starts.
                        prepareActivity.selectedPhotoIndex = intValue;
                        prepareActivity.showFragment("photoViewFrg");
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    PrepareActivity prepareActivity2 = galleryFragment.contextPrepare;
                    if (prepareActivity2 != null) {
                        // Sent even if the fragment switch above failed, because that failure is
                        // caught and reported.
                        LocalBroadcaster.getInstance(prepareActivity2).sendBroadcast(new Intent("showAd"));
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
            case 1:
                onFlagChanged((Boolean) obj);
                return unit;
            default:
                onFlagChanged((Boolean) obj);
                return unit;
        }
    }
}
