/*
 * Turns the capture screen's control flags into fragment actions: zoom in, zoom out, open the
 * gallery, take a photo, start or stop recording, or switch between black-and-white and color.
 * Each instance is bound to one CameraFragment and one actionId. invoke casts the incoming value
 * to Boolean and passes it to handleAction. Every branch acts only on true: it disables the tapped
 * view through the view model, resets its flag to false, and then calls into the fragment.
 * Fragment fields are null-checked at each use, and an unset one raises Kotlin's
 * uninitialized-property exception at that point.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import reporting.CrashReporter;
import app.databinding.CameraBaseBinding;
import utility.CommonUtility;
import video.MovieWriteTask;
import app.filter.MovieWriter;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Handles one of the view model's control events; actionId selects which one.
public final class ControlActionLambda extends Lambda implements Function1 {
    /**
     * Chooses the branch in handleAction: 0 zoom in, 1 zoom out, 2 gallery, 3 capture, 4 record, 5
     * black and white, and any other value falls to the color branch.
     */
    public final int actionId;
    public final CameraFragment host;

    public ControlActionLambda(CameraFragment host, int actionId) {
        // Passes arity 1 to the Kotlin Lambda base, matching the single argument of Function1.
        super(1);
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Boolean value fails the cast with ClassCastException, while a null passes the cast
        // and is rejected by the null check at the top of each branch.
        handleAction((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void handleAction(Boolean bool) {
        CameraFragment cameraFragment = host;
        switch (actionId) {
            case 0:
                // A null value throws here, and false skips the block and returns, doing nothing.
                Intrinsics.checkNotNullExpressionValue(bool, "zoomIn");
                if (bool.booleanValue()) {
                    CaptureViewModel captureViewModel = cameraFragment.viewModel;
                    if (captureViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        // throw null raises a NullPointerException, so the branch stops here if the
                        // call above returns. The same pattern follows every unset-field check
                        // below.
                        throw null;
                    }
                    CameraBaseBinding binding = cameraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The zoom-in branch disables binding.recordImage; the string passed with it
                    // only labels the exception if the view is null.
                    ImageView imageView = binding.recordImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.mainZoomInImg");
                    // The view is disabled before any other work so it takes no further clicks
                    // while this one is handled.
                    captureViewModel.disableBriefly(imageView);
                    CaptureViewModel captureViewModel2 = cameraFragment.viewModel;
                    if (captureViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // Resetting to false lets the next true trigger the action again. If this
                        // lambda observes that flag, setValue delivers the false straight back
                        // into this method, where it stops at the false check. Off the main thread
                        // setValue throws IllegalStateException, which is reported here, and the
                        // zoom still runs.
                        captureViewModel2.zoomInEvent.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    // zoomIn runs after the reset, so the flag is already false while it works.
                    CameraFragment.zoomIn(cameraFragment);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullExpressionValue(bool, "zoomOut");
                if (bool.booleanValue()) {
                    CaptureViewModel captureViewModel = cameraFragment.viewModel;
                    if (captureViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CameraBaseBinding binding = cameraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The zoom-out branch disables binding.settingsImage.
                    ImageView imageView = binding.settingsImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.mainZoomOutImg");
                    captureViewModel.disableBriefly(imageView);
                    CaptureViewModel captureViewModel4 = cameraFragment.viewModel;
                    if (captureViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // Same reset as the zoom-in branch; a failure is reported and the zoom-out
                        // still follows.
                        captureViewModel4.zoomOutEvent.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    CameraFragment.zoomOut(cameraFragment);
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullExpressionValue(bool, "gallery");
                if (bool.booleanValue()) {
                    CaptureViewModel captureViewModel = cameraFragment.viewModel;
                    if (captureViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CameraBaseBinding binding = cameraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The gallery branch disables the whole cameraLayout, which the record branch
                    // also disables for as long as a recording starts it.
                    ConstraintLayout constraintLayout = binding.cameraLayout;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.mainGalleryLyt");
                    captureViewModel.disableBriefly(constraintLayout);
                    CaptureViewModel captureViewModel6 = cameraFragment.viewModel;
                    if (captureViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        captureViewModel6.galleryEvent.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    PrepareActivity prepareActivity = cameraFragment.activity;
                    if (prepareActivity != null) {
                        // "galleryFrg" is the key handed to showFragment. An unset activity throws
                        // here, after the flag has already been cleared.
                        prepareActivity.showFragment("galleryFrg");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullExpressionValue(bool, "capture");
                if (bool.booleanValue()) {
                    CaptureViewModel captureViewModel = cameraFragment.viewModel;
                    if (captureViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CameraBaseBinding binding = cameraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The capture branch disables binding.secondImage, which the record branch
                    // leaves enabled, so photos can still be taken during a recording.
                    ImageView imageView = binding.secondImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.mainCaptureBtn");
                    captureViewModel.disableBriefly(imageView);
                    CaptureViewModel captureViewModel8 = cameraFragment.viewModel;
                    if (captureViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        captureViewModel8.captureEvent.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    // This try also catches the uninitialized-property exceptions raised inside
                    // it, so in this branch an unset viewModel is reported instead of thrown out
                    // of the method.
                    try {
                        CaptureViewModel captureViewModel9 = cameraFragment.viewModel;
                        if (captureViewModel9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // hasRequiredPermissions may launch a request and return false. The tap
                        // then ends here with no photo, and another tap is needed once access is
                        // granted. A null camera also ends the tap without any message.
                        if (captureViewModel9.hasRequiredPermissions() && cameraFragment.getCamera() != null) {
                            // While recording, the photo is taken at once without any focus step.
                            if (cameraFragment.isRecording) {
                                cameraFragment.takePhoto();
                                return;
                            }
                            // getCamera() is read again, and checkNotNull throws if it has become
                            // null since the check above; the catch below reports that.
                            Camera camera = cameraFragment.getCamera();
                            Intrinsics.checkNotNull(camera);
                            // In continuous-picture mode the photo is taken at once, and in any
                            // other focus mode an autofocus pass is started instead.
                            if (Intrinsics.areEqual(camera.getParameters().getFocusMode(), "continuous-picture")) {
                                cameraFragment.takePhoto();
                                return;
                            }
                            Camera focusCamera = cameraFragment.getCamera();
                            Intrinsics.checkNotNull(focusCamera);
                            // No photo is taken in this branch itself; FocusCallback with code 1
                            // receives the autofocus result. Camera.autoFocus throws a
                            // RuntimeException on failure, which the catch below reports.
                            focusCamera.autoFocus(new FocusCallback(cameraFragment, 1));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                        return;
                    }
                }
                return;
            case 4:
                Intrinsics.checkNotNullExpressionValue(bool, "record");
                if (bool.booleanValue()) {
                    CaptureViewModel captureViewModel = cameraFragment.viewModel;
                    if (captureViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CameraBaseBinding binding = cameraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The record branch disables binding.zoomImage, the same view it marks
                    // selected when a recording starts.
                    ImageView imageView = binding.zoomImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.mainRecordBtn");
                    captureViewModel.disableBriefly(imageView);
                    CaptureViewModel captureViewModel11 = cameraFragment.viewModel;
                    if (captureViewModel11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        captureViewModel11.recordEvent.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    // The same button toggles: a tap while recording stops the recording and
                    // returns before the permission check.
                    if (cameraFragment.isRecording) {
                        cameraFragment.stopRecording();
                        return;
                    }
                    try {
                        // As in the capture branch, exceptions in this block, including
                        // unset-field ones, are reported and end the tap.
                        CaptureViewModel captureViewModel12 = cameraFragment.viewModel;
                        if (captureViewModel12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        if (captureViewModel12.hasRequiredPermissions() && !cameraFragment.isRecording && cameraFragment.getCamera() != null) {
                            CameraBaseBinding recordBinding = cameraFragment.binding;
                            if (recordBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The record view is marked selected as soon as all three conditions
                            // pass, before the output file is created.
                            recordBinding.zoomImage.setSelected(true);
                            // createVideoFile may return null, which leads to the toast path
                            // below.
                            File fileCreateVideoFile = cameraFragment.createVideoFile();
                            // The result is stored even when it is null, so recordFile never keeps
                            // an earlier path after a failed attempt.
                            cameraFragment.recordFile = fileCreateVideoFile;
                            if (fileCreateVideoFile != null) {
                                // isRecording is set before the writer task is queued, so any
                                // later tap on this button takes the stop path above.
                                cameraFragment.isRecording = true;
                                MovieWriter movieWriter = cameraFragment.movieWriterFilter;
                                if (movieWriter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mMovieWriter");
                                    throw null;
                                }
                                // runOnDraw queues a MovieWriteTask on the writer with the file's
                                // absolute path, the fragment's orientation, and its screen width
                                // and height.
                                movieWriter.runOnDraw(new MovieWriteTask(movieWriter, fileCreateVideoFile.getAbsolutePath(), cameraFragment.orientation, cameraFragment.screenWidth, cameraFragment.screenHeight));
                                CameraBaseBinding galleryBinding = cameraFragment.binding;
                                if (galleryBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // While recording, the gallery layout and both color-mode views
                                // are disabled, so the gallery, black-and-white and color branches
                                // cannot be reached by tapping.
                                galleryBinding.cameraLayout.setEnabled(false);
                                CameraBaseBinding blackAndWhiteBinding = cameraFragment.binding;
                                if (blackAndWhiteBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                blackAndWhiteBinding.firstImage.setEnabled(false);
                                CameraBaseBinding colorBinding = cameraFragment.binding;
                                if (colorBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                colorBinding.thirdImage.setEnabled(false);
                                // The timer starts only after the file exists and the writer task
                                // is queued, so a failed file creation never starts it.
                                cameraFragment.startRecordingTimer();
                                return;
                            }
                            // A null file means recording could not start: a long toast shows the
                            // unable_to_start text, and isRecording stays false.
                            Context context = cameraFragment.activity;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                throw null;
                            }
                            // The message text comes from the activity's resources, while the
                            // toast uses the context held by the activity's preferenceManager.
                            String string = context.getResources().getString(R.string.unable_to_start);
                            Intrinsics.checkNotNullExpressionValue(string, "contextPrepare.resources…R.string.unable_to_start)");
                            PrepareActivity prepareActivity = cameraFragment.activity;
                            if (prepareActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                throw null;
                            }
                            CommonUtility commonUtility = prepareActivity.preferenceManager;
                            if (commonUtility == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("commonUtility");
                                throw null;
                            }
                            try {
                                // A failing toast is logged and not rethrown.
                                Toast.makeText((PrepareActivity) commonUtility.context, string, Toast.LENGTH_LONG).show();
                                return;
                            } catch (Exception e) {
                                CrashReporter.getInstance().report(e);
                                return;
                            }
                        }
                        return;
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                        return;
                    }
                }
                return;
            case 5:
                Intrinsics.checkNotNullExpressionValue(bool, "blackAndWhite");
                if (bool.booleanValue()) {
                    CaptureViewModel captureViewModel = cameraFragment.viewModel;
                    if (captureViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CameraBaseBinding binding = cameraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The black-and-white branch disables binding.firstImage, one of the views the
                    // record branch also disables while recording.
                    ImageView imageView = binding.firstImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.mainBlackAndWhiteImg");
                    captureViewModel.disableBriefly(imageView);
                    CaptureViewModel captureViewModel14 = cameraFragment.viewModel;
                    if (captureViewModel14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        captureViewModel14.blackAndWhiteEvent.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    // An unset activity throws after the flag has already been reset, so the mode
                    // stays unchanged.
                    PrepareActivity prepareActivity = cameraFragment.activity;
                    if (prepareActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                    // The mode string is stored in the activity's config settings first, and then
                    // applyColorMode is called on the fragment.
                    prepareActivity.getConfigSettings().setColorMode("black_and_white");
                    CameraFragment.applyColorMode(cameraFragment);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(bool, "color");
                if (bool.booleanValue()) {
                    CaptureViewModel captureViewModel = cameraFragment.viewModel;
                    if (captureViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CameraBaseBinding binding = cameraFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The color branch disables binding.thirdImage, which is also disabled during
                    // recording.
                    ImageView imageView = binding.thirdImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.mainColorImg");
                    captureViewModel.disableBriefly(imageView);
                    CaptureViewModel captureViewModel16 = cameraFragment.viewModel;
                    if (captureViewModel16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        captureViewModel16.colorEvent.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    PrepareActivity prepareActivity = cameraFragment.activity;
                    if (prepareActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                    // Same order as the black-and-white branch, storing "color" instead.
                    prepareActivity.getConfigSettings().setColorMode("color");
                    CameraFragment.applyColorMode(cameraFragment);
                    return;
                }
                return;
        }
    }
}
