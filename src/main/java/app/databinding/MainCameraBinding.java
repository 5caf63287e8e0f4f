/*
 * Binds the camera screen by mapping the layout's 25 views and attaching a click callback to each
 * of seven controls. Each click sets TRUE on one of the capture view model's event fields. The
 * constructor resolves views into slots, clears tags on the clickable ones, creates callbacks with
 * ids 1 to 7, marks bit 2 dirty and requests a rebind, and executeBindings then attaches all seven
 * listeners in one pass. onClick dispatches on the id and does nothing while viewModel is null.
 * For six of the seven controls it also sends a local "showAd" broadcast through the view model's
 * context.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mivino.thermalcamera.generated.callback.OnClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.mivino.thermalcamera.R;
import com.mivino.thermalcamera.utils.CompassView;
import com.mivino.thermalcamera.widgets.CircleProgressBar;

import app.broadcast.LocalBroadcaster;
import app.camera.CaptureViewModel;
import reporting.CrashReporter;
import app.listeners.ClickListener;

@SuppressWarnings("checkstyle:Javadoc")
public final class MainCameraBinding extends CameraBaseBinding implements ClickListener {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 8 to 24 are found by resource ID. Slots 0 to 7 are not in this map; they are the
        // views whose tags the constructor clears. For example, mainCompassView fills slot 9,
        // which becomes compassView.
        viewIdMap.put(R.id.mainCameraLyt, 8);
        viewIdMap.put(R.id.mainCompassView, 9);
        viewIdMap.put(R.id.mainHeadingSymbol, 10);
        viewIdMap.put(R.id.mainHeadingTxt, 11);
        viewIdMap.put(R.id.mainHeadingUnitTxt, 12);
        viewIdMap.put(R.id.mainTempScaleImg, 13);
        viewIdMap.put(R.id.mainGalleryImg, 14);
        viewIdMap.put(R.id.mainZoomLyt, 15);
        viewIdMap.put(R.id.mainZoomProgress, 16);
        viewIdMap.put(R.id.mainZoomProgressTxt, 17);
        viewIdMap.put(R.id.mainZoomInTxtImg, 18);
        viewIdMap.put(R.id.mainDurationLyt, 19);
        viewIdMap.put(R.id.mainRecordTimeImg, 20);
        viewIdMap.put(R.id.mainDurationTxt, 21);
        viewIdMap.put(R.id.mainPhotoVideoBck, 22);
        viewIdMap.put(R.id.mainFocusImg, 23);
        viewIdMap.put(R.id.mainViewAnim, 24);
    }

    public final OnClickListener secondImageCallback;

    public final OnClickListener settingsCallback;

    public final OnClickListener cameraCallback;

    public final OnClickListener zoomCallback;

    public final OnClickListener thirdImageCallback;

    public final OnClickListener firstImageCallback;

    public final OnClickListener recordCallback;

    public long dirtyFlags = -1L;

    public MainCameraBinding(View root) {
        // 25 is the slot count, one more than the highest slot (24) used in viewIdMap.
        this(root, ViewDataBinding.mapBindings(root, 25, viewIdMap));
    }

    private MainCameraBinding(View root, Object[] bindings) {
        // Arguments are positional, so each slot must land on the matching CameraBaseBinding
        // parameter. For example, slot 4 becomes firstImage, slot 8 mainCameraLayout and slot 1
        // cameraLayout.
        super(root,
                (ImageView) bindings[4],
                (LinearLayout) bindings[8],
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (CompassView) bindings[9],
                (ConstraintLayout) bindings[19],
                (TextView) bindings[21],
                (ImageView) bindings[23],
                (ShapeableImageView) bindings[14],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (ImageView) bindings[7],
                (ImageView) bindings[13],
                (View) bindings[24],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (CircleProgressBar) bindings[16],
                (TextView) bindings[17]);
        // These slots are read into locals only and get no field and no listener here.
        final ImageView headingSymbol = (ImageView) bindings[10];
        final ImageView photoVideoBackground = (ImageView) bindings[22];
        final ImageView recordTimeImage = (ImageView) bindings[20];
        final ImageView zoomInImage = (ImageView) bindings[18];
        final ConstraintLayout zoomLayout = (ConstraintLayout) bindings[15];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Only slots 0 to 7 are cleared: the seven click targets and the root layout.
        firstImage.setTag(null);
        secondImage.setTag(null);
        thirdImage.setTag(null);
        cameraLayout.setTag(null);
        zoomImage.setTag(null);
        recordImage.setTag(null);
        settingsImage.setTag(null);
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each callback gets a distinct id from 1 to 7 that matches a case in onClick. Through the
        // wiring in executeBindings, 1 is the camera layout, 2 the record image, 3 the settings
        // image, 4 the first image, 5 the third image, 6 the second image and 7 the zoom image.
        secondImageCallback = new OnClickListener(this, 6, 1);
        settingsCallback = new OnClickListener(this, 3, 1);
        cameraCallback = new OnClickListener(this, 1, 1);
        zoomCallback = new OnClickListener(this, 7, 1);
        thirdImageCallback = new OnClickListener(this, 5, 1);
        firstImageCallback = new OnClickListener(this, 4, 1);
        recordCallback = new OnClickListener(this, 2, 1);
        synchronized (this) {
            // Bit 2 is the only flag executeBindings tests, so the first binding pass after this
            // attaches all seven listeners. Nothing in this class sets the bit again.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int bindingId, final Object arg, final int set) {
        switch (bindingId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and reset under the lock. A flag set by another thread while the pass
        // runs therefore stays in dirtyFlags for the next pass.
        final long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 2) != 0) {
            firstImage.setOnClickListener(firstImageCallback);
            secondImage.setOnClickListener(secondImageCallback);
            thirdImage.setOnClickListener(thirdImageCallback);
            cameraLayout.setOnClickListener(cameraCallback);
            zoomImage.setOnClickListener(zoomCallback);
            recordImage.setOnClickListener(recordCallback);
            settingsImage.setOnClickListener(settingsCallback);
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        CaptureViewModel viewModel;
        switch (sourceId) {
            case 6: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        // The event is set before the broadcast, so if setValue throws, no
                        // "showAd" broadcast is sent for this click.
                        viewModel.captureEvent.setValue(Boolean.TRUE);
                        LocalBroadcaster.getInstance(viewModel.context).sendBroadcast(new Intent("showAd"));
                    } catch (Exception e) {
                        // Exceptions from either the event or the broadcast are reported and
                        // swallowed; the click handler never rethrows.
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.zoomOutEvent.setValue(Boolean.TRUE);
                        LocalBroadcaster.getInstance(viewModel.context).sendBroadcast(new Intent("showAd"));
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.galleryEvent.setValue(Boolean.TRUE);
                        LocalBroadcaster.getInstance(viewModel.context).sendBroadcast(new Intent("showAd"));
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 7: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        // Record is the one case that sends no "showAd" broadcast.
                        viewModel.recordEvent.setValue(Boolean.TRUE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.colorEvent.setValue(Boolean.TRUE);
                        LocalBroadcaster.getInstance(viewModel.context).sendBroadcast(new Intent("showAd"));
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.blackAndWhiteEvent.setValue(Boolean.TRUE);
                        LocalBroadcaster.getInstance(viewModel.context).sendBroadcast(new Intent("showAd"));
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    try {
                        viewModel.zoomInEvent.setValue(Boolean.TRUE);
                        LocalBroadcaster.getInstance(viewModel.context).sendBroadcast(new Intent("showAd"));
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            }
            default:
                // Ids outside 1 to 7 are ignored.
                break;
        }
    }
}
