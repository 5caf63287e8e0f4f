// Stand-in for Crashlytics' merged task continuation (its own name is obfuscated, so this name is
// descriptive); kind 12 counts a latch down.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class CountDownLatchContinuation implements Continuation {
    private final CountDownLatch latch;

    /**
     * The kind is ignored; every instance counts its latch down.
     */
    public CountDownLatchContinuation(int kind, CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public Object then(Task task) {
        latch.countDown();
        return null;
    }
}
