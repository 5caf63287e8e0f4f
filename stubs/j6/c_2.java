// Stand-in for a merged completion listener (obfuscated); kind 12 releases a latch.
package j6;

import java.util.concurrent.CountDownLatch;

import c5.a_2;
import c5.i_2;

public final class c_2 implements a_2 {
    private final CountDownLatch latch;

    public c_2(int kind, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public Object r(i_2 task) {
        latch.countDown();
        return null;
    }
}
