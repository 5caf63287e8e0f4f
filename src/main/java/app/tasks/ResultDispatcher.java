/*
 * Forwards a finished Task's outcome into a TaskCompletionSource: on success its result, on
 * failure its exception. Kind 1 uses the try forms, which leave an already completed source
 * unchanged. Other kinds use setResult and setException, which throw IllegalStateException if the
 * source has already completed.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultDispatcher implements Continuation {

    public final int kind;

    public final TaskCompletionSource callback;

    public ResultDispatcher(int kind, TaskCompletionSource callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object then(Task result) {
        // Kind 0 and any unknown kind behave the same. Only kind 1 routes through
        // callback1.trySetResult and callback1.task.trySetException.
        switch (kind) {
            case 0:
                TaskCompletionSource callback = this.callback;
                // When isSuccessful() is false and getException() is null, no callback is invoked
                // at all.
                if (result.isSuccessful())
                    callback.setResult(result.getResult());
                else if (result.getException() != null)
                    callback.setException(result.getException());
                break;

            case 1:
                TaskCompletionSource callback1 = this.callback;
                if (result.isSuccessful())
                    callback1.trySetResult(result.getResult());
                else if (result.getException() != null) {
                    Exception e = result.getException();
                    callback1.task.trySetException(e);
                }
                break;

            default:
                TaskCompletionSource callback2 = this.callback;
                if (result.isSuccessful())
                    callback2.setResult(result.getResult());
                else if (result.getException() != null)
                    callback2.setException(result.getException());
        }
        // Returning null completes the continuation's own task with null; callers read the
        // forwarded outcome from the source instead.
        return null;
    }
}
