/*
 * Callback object whose meaning depends on its target. As an activity-result callback it reads a
 * permission request's map of permission to granted flag; as a picture-saved listener it records a
 * new photo for a CameraFragment. Only the method matching the target's type may be called, since
 * each casts target.
 */
package callbacks;

import android.content.ContentValues;

import androidx.activity.result.ActivityResultCallback;

import com.mivino.thermalcamera.PrepareActivity;

import java.io.File;
import java.util.Map;

import app.camera.CameraFragment;
import app.filter.SaveImageTask;
import app.model.RecordedFile;
import reporting.CrashReporter;

/**
 * Kind 14 receives the permission request's answer for a PrepareActivity; kind 15 is a
 * CameraFragment's photo-saved callback.
 */
public final class LatchReleaseListener implements ActivityResultCallback, SaveImageTask.OnPictureSavedListener {
    public final int kind;
    public final Object target;

    public LatchReleaseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Any denied permission shows the permission screen.
     */
    @Override
    public final void onActivityResult(Object result) {
        try {
            // An empty map, or one whose values are all true, shows nothing.
            if (((Map) result).containsValue(Boolean.FALSE)) {
                ((PrepareActivity) this.target).showFragment("permissionsFrg");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * The new photo becomes the newest recording, goes into MediaStore, shows as the thumbnail with
     * a flash, and a task tells the other screens.
     */
    @Override
    public final void onPictureSaved(File file) {
        CameraFragment fragment = (CameraFragment) this.target;
        try {
            RecordedFile recordedFile = new RecordedFile();
            recordedFile.path = file.getPath();
            // Inserting at index 0 keeps the shared list newest first.
            fragment.activity.getFileManager().paths.add(0, recordedFile);
            ContentValues values = new ContentValues();
            // The keys are MediaStore image column names; datetaken is the current time in
            // milliseconds.
            values.put("title", file.getName());
            values.put("mime_type", "image/jpeg");
            values.put("datetaken", System.currentTimeMillis());
            values.put("_data", file.getAbsolutePath());
            fragment.saveImageToGallery(file, values);
            fragment.updateThumbnail(true);
            fragment.activity.enqueueTask();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
