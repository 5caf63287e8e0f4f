/*
 * Scan-completion listener that ignores the scanned path and URI.
 */
package app.camera;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public @Override void onScanCompleted(final String path, final Uri uri) {

    }
}
