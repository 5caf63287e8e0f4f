// Stand-in for the ads SDK's merged Kotlin intrinsics helper: null checks and a named executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class nn1 {

    public static void q(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void v(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void u(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean f(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void H0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static ExecutorService g(String threadName) {
        return Executors.newCachedThreadPool(runnable -> new Thread(runnable, threadName));
    }
}
