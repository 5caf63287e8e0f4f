// Stand-in for GPUImage's movie writer filter: appends each drawn frame's bytes to the open file.
package app.filter;

import java.io.FileOutputStream;
import java.io.IOException;

import reporting.CrashReporter;

public final class MovieWriter extends GpuImageFilter {
    // Open while recording, null otherwise.
    public FileOutputStream output;

    public synchronized void startRecording(String path, int orientation, int width, int height) {
        // A second start finishes the file that is still open first.
        stopRecording();
        try {
            // Orientation, width and height are ignored, and frames are stored raw rather than
            // encoded as a movie.
            output = new FileOutputStream(path);
        } catch (IOException e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public synchronized void stopRecording() {
        FileOutputStream stream = output;
        output = null;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }

    @Override
    protected synchronized void onDraw(byte[] frame, int width, int height) {
        if (output != null && frame != null) {
            try {
                output.write(frame);
            } catch (IOException e) {
                CrashReporter.getInstance().report(e);
            }
        }
    }
}
