// Stand-in for GPUImageView's SaveTask: saves the current preview frame as a JPEG in Pictures.
package app.filter;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import reporting.CrashReporter;

public final class SaveImageTask {
    public final GpuImageView view;
    public final String folderName;
    public final String fileName;
    public final int orientation;
    public final OnPictureSavedListener listener;

    public SaveImageTask(GpuImageView view, String folderName, String fileName, int orientation,
                         OnPictureSavedListener listener) {
        this.view = view;
        this.folderName = folderName;
        this.fileName = fileName;
        this.orientation = orientation;
        this.listener = listener;
    }

    // Runs on the calling thread; only the listener call is posted to the main looper.
    public void execute(Void... params) {
        try {
            Bitmap bitmap = view.capture();
            if (bitmap == null) {
                throw new IllegalStateException("No preview frame");
            }
            if (orientation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
            folder.mkdirs();
            File file = new File(folder, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("JPEG encoding failed: " + file);
                }
            }
            if (listener != null) {
                // The listener runs right after writing and gets the File, unlike GPUImageView's
                // SaveTask, which first scans the file into the media store and passes its Uri.
                new Handler(Looper.getMainLooper()).post(() -> listener.onPictureSaved(file));
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public interface OnPictureSavedListener {
        void onPictureSaved(File file);
    }
}
