package app.tasks;

import static org.junit.Assert.*;

import c5.j_2;
import c5.q;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Test
    public void awaitReturnsResultOrThrowsByOutcome() {
        q done = new q(), cancelled = new q(), failed = new q();
        done.g("ok");
        cancelled.i();
        Exception cause = new Exception("boom");
        failed.h(cause);
        assertEquals("ok", TaskUtils.await(done));
        assertThrows(CancellationException.class, () -> TaskUtils.await(cancelled));
        assertSame(cause, assertThrows(IllegalStateException.class, () -> TaskUtils.await(failed)).getCause());
        assertThrows(TimeoutException.class, () -> TaskUtils.await(new q()));
    }

    @Test
    public void resultDispatcherPassesResultOrExceptionInBothKinds() {
        Exception cause = new Exception("boom");
        for (int kind = 0; kind < 2; kind++) {
            q ok = new q(), bad = new q();
            ok.g("v");
            bad.h(cause);
            j_2 okSource = new j_2(), badSource = new j_2();
            assertNull(new ResultDispatcher(kind, okSource).r(ok));
            assertNull(new ResultDispatcher(kind, badSource).r(bad));
            assertEquals("v", okSource.a.d());
            assertTrue(okSource.a.f());
            assertSame(cause, badSource.a.c());
        }
    }

    @Test
    public void runnableTaskExecuteRunsRunnable() {
        int[] runs = {0};
        BaseTask task = new RunnableTask(() -> runs[0]++);
        task.execute();
        assertEquals(1, runs[0]);
    }
}
