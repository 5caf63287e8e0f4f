/*
 * Checks the task helpers under Robolectric with hand-completed tasks. TaskUtils.await returns a
 * successful result, or throws one of three exceptions for cancelled, failed or never-completed
 * tasks. ResultDispatcher copies a finished task's outcome into a TaskCompletionSource, and
 * RunnableTask runs its runnable on execute.
 */
package app.tasks;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.CompletableTask;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Test
    public void awaitReturnsResultOrThrowsByOutcome() {
        CompletableTask done = new CompletableTask(), cancelled = new CompletableTask(), failed = new CompletableTask();
        done.trySetResult("ok");
        cancelled.trySetCanceled();
        Exception cause = new Exception("boom");
        failed.trySetException(cause);
        assertEquals("ok", TaskUtils.await(done));
        assertThrows(CancellationException.class, () -> TaskUtils.await(cancelled));
        // A failure is wrapped in IllegalStateException, with the original exception as its cause.
        assertSame(cause, assertThrows(IllegalStateException.class, () -> TaskUtils.await(failed)).getCause());
        // A task that never completes makes await throw TimeoutException instead of blocking
        // forever.
        assertThrows(TimeoutException.class, () -> TaskUtils.await(new CompletableTask()));
    }

    @Test
    public void resultDispatcherPassesResultOrExceptionInBothKinds() {
        Exception cause = new Exception("boom");
        // Both kinds, 0 and 1, must copy a result and an exception in the same way.
        for (int kind = 0; kind < 2; kind++) {
            CompletableTask ok = new CompletableTask(), bad = new CompletableTask();
            ok.trySetResult("v");
            bad.trySetException(cause);
            TaskCompletionSource okSource = new TaskCompletionSource(), badSource = new TaskCompletionSource();
            // then returns null, and the outcome shows up only in the source's task.
            assertNull(new ResultDispatcher(kind, okSource).then(ok));
            assertNull(new ResultDispatcher(kind, badSource).then(bad));
            assertEquals("v", okSource.task.getResult());
            assertTrue(okSource.task.isSuccessful());
            assertSame(cause, badSource.task.getException());
        }
    }

    @Test
    public void runnableTaskExecuteRunsRunnable() {
        int[] runs = {0};
        BaseTask task = new RunnableTask(() -> runs[0]++);
        // One execute call runs the runnable exactly once.
        task.execute();
        assertEquals(1, runs[0]);
    }
}
