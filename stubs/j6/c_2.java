// Stand-in for a merged completion listener (obfuscated); kind 12 releases a latch.
package j6;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class c_2 implements Continuation {
    private final CountDownLatch latch;

    public c_2(int kind, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public Object then(Task task) {
        latch.countDown();
        return null;
    }
}
