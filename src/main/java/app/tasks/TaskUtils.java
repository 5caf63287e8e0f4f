/*
 * Blocks the caller until a task finishes or a short timeout passes, then returns its result or
 * throws. The waiter is woken by a latch that a continuation counts down. That continuation runs
 * on one shared single-thread executor, so it can still run when the waiting thread is the main
 * thread.
 */
package app.tasks;

import android.os.Looper;

import com.google.android.gms.tasks.CompletableTask;
import com.google.firebase.crashlytics.internal.common.CountDownLatchContinuation;
import com.google.firebase.crashlytics.internal.common.ExecutorUtils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TaskUtils {
    public static final ExecutorService AWAIT_EXECUTOR = ExecutorUtils.buildSingleThreadExecutorService("awaitEvenIfOnMainThread task continuation executor");

    // Waits a few seconds for the task; the wait is shorter on the main thread.
    public static Object await(final CompletableTask task) {
        try {
            final CountDownLatch latch = new CountDownLatch(1);
            task.continueWith(AWAIT_EXECUTOR, new CountDownLatchContinuation(12, latch));

            // Example: on the main thread the wait is 3 seconds, and on any other thread it is 4.
            long timeout = Looper.getMainLooper() == Looper.myLooper() ? 3 : 4;
            latch.await(timeout, TimeUnit.SECONDS);

            if (task.isSuccessful()) {
                return task.getResult();
            }
            if(task.canceled)
                throw new CancellationException("Task is already canceled");
            if(task.isComplete())
                throw new IllegalStateException(task.getException());
            // Reached when the task is still running after the wait.
            throw new TimeoutException();
        } catch (Throwable thrown) {
            // Also rethrows an InterruptedException from the wait, undeclared, along with the
            // exceptions above.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
