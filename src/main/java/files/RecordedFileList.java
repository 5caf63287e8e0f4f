/*
 * Builds the shared recording list once, in the constructor, from the app's Pictures subfolder,
 * ordering the files by the number in their names. Other code reads the list through paths and
 * pathAt and changes paths directly.
 */
package files;

import android.os.Environment;

import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.RecordedFile;
import reporting.CrashReporter;

/**
 * The app's recordings, newest first: the <millis>.jpg and <millis>.mp4 files found in
 * Pictures/<folder_name>/ when the list is built, then kept in step by the screens that add and
 * delete them.
 */
public final class RecordedFileList {
    public final List<RecordedFile> paths = new ArrayList<>();

    public RecordedFileList(PrepareActivity activity) {
        try {
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    activity.getString(R.string.folder_name));
            // Only names made of digits plus a .jpg or .mp4 ending pass, which millis relies on to
            // parse them; listFiles gives null if the folder does not exist.
            File[] files = folder.listFiles((dir, name) -> name.matches("\\d+\\.(jpg|mp4)"));
            if (files != null) {
                // Descending, so 1700.jpg comes before 1600.mp4; Arrays.sort on objects is stable,
                // so equal numbers keep listing order. A number too large for a long throws inside
                // the sort, which is reported and leaves the list empty.
                Arrays.sort(files, (first, second) -> Long.compare(millis(second), millis(first)));
                for (File file : files) {
                    RecordedFile recordedFile = new RecordedFile();
                    recordedFile.path = file.getPath();
                    paths.add(recordedFile);
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    private static long millis(File file) {
        String name = file.getName();
        return Long.parseLong(name.substring(0, name.indexOf('.')));
    }

    /**
     * The path at index, or null when there is none.
     */
    public final String pathAt(int index) {
        return index >= 0 && index < paths.size() ? paths.get(index).path : null;
    }
}
