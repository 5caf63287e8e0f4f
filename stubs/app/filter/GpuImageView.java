// Stand-in for GPUImage's GPUImageView: keeps the last NV21 preview frame, runs the filter on it, shows it.
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public final class GpuImageView extends FrameLayout {
    public final PreviewSurface surfaceView;
    public GpuImageFilter filter;
    // Copy of the last NV21 frame and its size; frame is null until the first one arrives.
    public byte[] frame;
    public int frameWidth;
    public int frameHeight;

    public GpuImageView(Context context) {
        super(context);
        surfaceView = new PreviewSurface(context);
        addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
    }

    public void setFilter(GpuImageFilter filter) {
        this.filter = filter;
    }

    public void updatePreviewFrame(byte[] data, int width, int height) {
        synchronized (this) {
            if (frame == null || frame.length != data.length) {
                frame = new byte[data.length];
            }
            System.arraycopy(data, 0, frame, 0, data.length);
            frameWidth = width;
            frameHeight = height;
        }
        GpuImageFilter current = filter;
        if (current != null) {
            // The filter only reads the frame, and the unfiltered copy is what is shown and
            // captured, while GPUImageView shows and captures the filtered output.
            current.draw(data, width, height);
        }
        if (!surfaceView.paused) {
            surfaceView.bitmap = capture();
            surfaceView.postInvalidate();
        }
    }

    public synchronized Bitmap capture() {
        if (frame == null) {
            return null;
        }
        int width = frameWidth;
        int height = frameHeight;
        int frameSize = width * height;
        int[] argb = new int[frameSize];
        for (int j = 0, yp = 0; j < height; j++) {
            // NV21: a full-size Y plane, then interleaved V/U rows at half resolution.
            int uvp = frameSize + (j >> 1) * width;
            int u = 0;
            int v = 0;
            for (int i = 0; i < width; i++, yp++) {
                int y = Math.max(0, (0xff & frame[yp]) - 16);
                if ((i & 1) == 0) {
                    v = (0xff & frame[uvp++]) - 128;
                    u = (0xff & frame[uvp++]) - 128;
                }
                int y1192 = 1192 * y;
                int r = Math.min(262143, Math.max(0, y1192 + 1634 * v));
                int g = Math.min(262143, Math.max(0, y1192 - 833 * v - 400 * u));
                int b = Math.min(262143, Math.max(0, y1192 + 2066 * u));
                argb[yp] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    public static final class PreviewSurface extends View {
        // The last frame shown; stays as it is once paused.
        public volatile Bitmap bitmap;
        public volatile boolean paused;

        public PreviewSurface(Context context) {
            super(context);
        }

        public void onPause() {
            // Nothing here clears this flag, unlike GLSurfaceView, whose onResume() restarts
            // rendering.
            paused = true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Bitmap current = bitmap;
            if (current != null) {
                canvas.drawBitmap(current, null, new Rect(0, 0, getWidth(), getHeight()), null);
            }
        }
    }
}
