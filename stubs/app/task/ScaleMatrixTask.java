// Stand-in for GPUImage's queued uniform upload: sets a filter's matrix uniform (glUniformMatrix4fv).
package app.task;

import app.filter.ScaleFilter;

public final class ScaleMatrixTask implements Runnable {
    public final ScaleFilter filter;
    public final float[] matrix;

    public ScaleMatrixTask(ScaleFilter filter, int location, float[] matrix, int kind) {
        this.filter = filter;
        // Ignores location and kind, and run() only records the matrix instead of calling
        // glUniformMatrix4fv.
        this.matrix = matrix;
    }

    @Override
    public void run() {
        filter.appliedMatrix = matrix;
    }
}
