// Stand-in for GPUImage's queued uniform upload: sets a filter's matrix uniform (glUniformMatrix4fv).
package app.task;

import app.filter.ScaleFilter;

public final class ScaleMatrixTask implements Runnable {
    public final ScaleFilter filter;
    public final int location;
    public final float[] matrix;
    public final int kind;

    public ScaleMatrixTask(ScaleFilter filter, int location, float[] matrix, int kind) {
        this.filter = filter;
        this.location = location;
        this.matrix = matrix;
        this.kind = kind;
    }

    @Override
    public void run() {
        filter.appliedMatrix = matrix;
    }
}
