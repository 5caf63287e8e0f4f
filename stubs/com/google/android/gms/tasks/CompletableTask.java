// Stand-in for the tasks library's task implementation (whose own name is obfuscated, so this name
// is descriptive): canceled is whether it was cancelled, isComplete() whether it finished,
// continueWith() runs a continuation on an executor once it finishes; trySetResult, trySetException
// and trySetCanceled finish it with a result, an exception or a cancellation.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CompletableTask extends Task {
    public boolean canceled;
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public void continueWith(Executor executor, Continuation listener) {
        // The continuation's result is dropped, while the tasks library's continueWith returns a
        // Task holding it.
        Runnable call = () -> executor.execute(() -> listener.then(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(call);
                return;
            }
        }
        call.run();
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // Gives null before completion or after failure, while the tasks library's getResult()
        // throws instead.
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    public boolean trySetResult(Object value) {
        return finish(value, null, false);
    }

    public boolean trySetException(Exception failure) {
        return finish(null, failure, false);
    }

    public boolean trySetCanceled() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception failure, boolean cancelled) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            canceled = cancelled;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable call : waiting) {
            call.run();
        }
        return true;
    }
}
