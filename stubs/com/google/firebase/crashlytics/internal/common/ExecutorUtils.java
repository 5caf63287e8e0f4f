// Stand-in for Crashlytics' ExecutorUtils: a single-thread executor whose thread carries the given
// name.
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorUtils {

    public static ExecutorService buildSingleThreadExecutorService(String threadName) {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, threadName));
    }
}
