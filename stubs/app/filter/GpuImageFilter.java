// Stand-in for GPUImage's filter base: tasks queued with runOnDraw run before the next frame is drawn.
package app.filter;

import java.util.LinkedList;

public class GpuImageFilter {
    public final LinkedList<Runnable> drawQueue = new LinkedList<>();

    public void runOnDraw(Runnable task) {
        synchronized (drawQueue) {
            drawQueue.addLast(task);
        }
    }

    public void draw(byte[] frame, int width, int height) {
        // Tasks run outside the lock, so a task may queue another one; that one runs in this pass too.
        Runnable task;
        while (true) {
            synchronized (drawQueue) {
                task = drawQueue.pollFirst();
            }
            if (task == null) {
                break;
            }
            task.run();
        }
        // Always draws, while GPUImageFilter skips drawing until init() has run.
        onDraw(frame, width, height);
    }

    protected void onDraw(byte[] frame, int width, int height) {
    }
}
