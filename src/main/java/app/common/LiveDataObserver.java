/*
 * Adapts a Kotlin one-argument function to a LiveData Observer: every value the LiveData delivers,
 * including null, goes straight to the function, and its result is discarded.
 */
package app.common;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each observed value to a function.
 */
public final class LiveDataObserver implements Observer {
    public final Function1 function;
    public final int kind;

    public LiveDataObserver(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
