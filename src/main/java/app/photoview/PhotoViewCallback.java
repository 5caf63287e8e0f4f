/*
 * Reacts to the three action flags of PhotoViewModel: action 0 shares, action 1 deletes and any
 * other value closes. PhotoViewFragment wraps one instance per flag in a LiveDataObserver. Through
 * the Kotlin Function1 contract, invoke passes each new value to onActionResult, which acts only
 * on true. Each branch first disables the tapped control through the view model and resets its
 * flag to false, so the next true arrives as a new change; a false value does nothing here. Share
 * hides the bars and opens a chooser for the current photo. Delete shows a confirmation dialog,
 * and close backs out of the viewer.
 */
package app.photoview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.broadcast.LocalBroadcaster;
import app.databinding.PhotoViewBaseBinding;
import files.RecordedFileList;
import reporting.CrashReporter;
import app.support.DialogParams;

public final class PhotoViewCallback extends Lambda implements Function1 {
    /**
     * Selects the branch in onActionResult and stays fixed for the life of this instance.
     */
    public final int action;
    public final PhotoViewFragment fragment;

    public PhotoViewCallback(PhotoViewFragment photoViewFragment, int action) {
        // Declares arity 1 to the Kotlin Lambda base, which matches Function1.
        super(1);
        this.action = action;
        this.fragment = photoViewFragment;
    }

    /**
     * Runs on the thread that delivers LiveData values. Failures inside the branches are reported
     * and not rethrown, except the null-value checks at the start of each branch.
     */
    public final void onActionResult(Boolean bool) {
        switch (action) {
            case 0:
                // A null value throws a NullPointerException here, outside any try block, so it
                // reaches the LiveData dispatch.
                Intrinsics.checkNotNullExpressionValue(bool, "share");
                if (bool.booleanValue()) {
                    PhotoViewFragment photoViewFragment = this.fragment;
                    PhotoViewModel photoViewModel = photoViewFragment.viewModel;
                    if (photoViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    PhotoViewBaseBinding photoViewBaseBinding = photoViewFragment.binding;
                    if (photoViewBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView = photoViewBaseBinding.rightImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.photoViewShareBtn");
                    // The share button is disabled before anything else, so repeated taps cannot
                    // open several choosers while this one is being built.
                    photoViewModel.disableTemporarily(imageView);
                    PhotoViewModel photoViewModel2 = photoViewFragment.viewModel;
                    if (photoViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        // Its own try block keeps a failure to reset the flag from stopping the
                        // share itself.
                        MutableLiveData shareState = photoViewModel2.shareState;
                        shareState.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    try {
                        // The bars are hidden while the chooser covers the viewer. onResume calls
                        // showControls when the fragment comes back, and the catch below restores
                        // them if sharing fails.
                        photoViewFragment.hideControls();
                        PrepareActivity prepareActivity = photoViewFragment.activity;
                        if (prepareActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                            throw null;
                        }
                        RecordedFileList fileManager = prepareActivity.getFileManager();
                        PhotoViewBaseBinding photoViewBaseBinding2 = photoViewFragment.binding;
                        if (photoViewBaseBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Shares the photo under the pager's current index. A null path skips
                        // sharing and leaves the bars hidden.
                        String path = fileManager.pathAt(photoViewBaseBinding2.viewPager.getCurrentItem());
                        if (path != null) {
                            File file = new File(path);
                            PrepareActivity prepareActivity2 = photoViewFragment.activity;
                            if (prepareActivity2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                throw null;
                            }
                            StringBuilder sb = new StringBuilder();
                            // The FileProvider authority is the package name plus ".provider"; for
                            // a package named a.b it is "a.b.provider". It has to match the
                            // provider declared for the app, or getUriForFile throws and the catch
                            // below reports it.
                            sb.append(prepareActivity2.getPackageName());
                            sb.append(".provider");
                            Context context = prepareActivity2;
                            Uri uri = FileProvider.getUriForFile(context, file, sb.toString());
                            // Sends a content URI rather than the file path, so the receiving app
                            // reads the image through the provider and not the file system.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("image/*");
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            Context context2 = photoViewFragment.activity;
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                                throw null;
                            }
                            // The chooser always lists apps, even if the user has picked a default
                            // for image sends.
                            context2.startActivity(Intent.createChooser(intent, "Share Image"));
                        }
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                        Context fragmentContext = photoViewFragment.getContext();
                        // Uses the fragment's context instead of the activity field, so the toast
                        // still shows if that field is the cause of the failure.
                        Toast.makeText(fragmentContext, "Sorry something went wrong", Toast.LENGTH_LONG).show();
                        // Brings back the bars hidden above.
                        photoViewFragment.showControls();
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullExpressionValue(bool, "delete");
                if (bool.booleanValue()) {
                    PhotoViewFragment photoViewFragment = this.fragment;
                    PhotoViewModel photoViewModel = photoViewFragment.viewModel;
                    if (photoViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    PhotoViewBaseBinding photoViewBaseBinding = photoViewFragment.binding;
                    if (photoViewBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In the binding the left image is the delete button, as the checked name
                    // shows.
                    ImageView imageView = photoViewBaseBinding.leftImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.photoViewDeleteBtn");
                    photoViewModel.disableTemporarily(imageView);
                    PhotoViewModel photoViewModel4 = photoViewFragment.viewModel;
                    if (photoViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        MutableLiveData deleteState = photoViewModel4.deleteState;
                        deleteState.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    try {
                        PrepareActivity prepareActivity = photoViewFragment.activity;
                        if (prepareActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                            throw null;
                        }
                        // Only the dialog opens here. The file is deleted later, from
                        // DeleteConfirmListener after "Yes" or from PageChangeListener after the
                        // pager settles.
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(prepareActivity, R.style.AlertDialogTheme);
                        DialogParams params = dialogBuilder.P;
                        params.title = "Delete photo";
                        params.message = "Are you sure you want to delete this photo?";
                        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener(photoViewFragment);
                        DialogParams dialogParams = dialogBuilder.P;
                        dialogParams.positiveText = "Yes";
                        dialogParams.positiveListener = deleteConfirmListener;
                        dialogParams.negativeText = "Cancel";
                        // With no listener the Cancel button only closes the dialog and nothing is
                        // deleted.
                        dialogParams.negativeListener = null;
                        dialogBuilder.create().show();
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullExpressionValue(bool, "close");
                if (bool.booleanValue()) {
                    PhotoViewFragment photoViewFragment = this.fragment;
                    PhotoViewModel photoViewModel = photoViewFragment.viewModel;
                    if (photoViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    PhotoViewBaseBinding photoViewBaseBinding = photoViewFragment.binding;
                    if (photoViewBaseBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In the binding this layout is the back area, as the checked name shows.
                    LinearLayout linearLayout = photoViewBaseBinding.layout;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.photoViewBackLyt");
                    photoViewModel.disableTemporarily(linearLayout);
                    PhotoViewModel photoViewModel6 = photoViewFragment.viewModel;
                    if (photoViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    try {
                        MutableLiveData closeState = photoViewModel6.closeState;
                        closeState.setValue(Boolean.FALSE);
                    } catch (Exception e) {
                        CrashReporter.getInstance().report(e);
                    }
                    // Unlike share and delete, the close path has no try block around the activity
                    // calls, so a missing activity throws UninitializedPropertyAccessException out
                    // of this callback.
                    ComponentActivity hostActivity = photoViewFragment.activity;
                    if (hostActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                    hostActivity.onBackPressed();
                    PrepareActivity prepareActivity = photoViewFragment.activity;
                    if (prepareActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                    // Sent after leaving the viewer, as a local broadcast with action "showAd".
                    // Other components of the app receive it.
                    LocalBroadcaster.getInstance(prepareActivity).sendBroadcast(new Intent("showAd"));
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // All three cases do the same thing, because onActionResult switches on the same field;
        // the value is cast to Boolean and Unit is returned as Function1 requires.
        switch (action) {
            case 0:
                onActionResult((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                onActionResult((Boolean) obj);
                return Unit.INSTANCE;
            default:
                onActionResult((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
