/*
 * Adapts a Runnable to BaseTask: execute() runs it synchronously on the calling thread.
 */
package app.tasks;

public final class RunnableTask extends BaseTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable) {
        super();
        this.runnable = runnable;
    }

    @Override
    public final void execute() {
        runnable.run();
    }
}
