// Stand-in for the tasks library's TaskCompletionSource: task is its task; setResult() and
// setException() set the result or exception (failing if already set), trySetResult() tries to set
// the result.
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
    public final CompletableTask task = new CompletableTask();

    public boolean trySetResult(Object result) {
        return task.trySetResult(result);
    }

    public void setResult(Object result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception exception) {
        if (!task.trySetException(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
