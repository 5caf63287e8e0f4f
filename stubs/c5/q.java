// Stand-in for the tasks library's task implementation (obfuscated): d is whether it was cancelled,
// e() whether it finished, b() runs a listener on an executor once it finishes; g, h and i finish
// it with a result, an exception or a cancellation.
package c5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class q extends i_2 {
    public boolean d;
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public void b(Executor executor, a_2 listener) {
        Runnable call = () -> executor.execute(() -> listener.r(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(call);
                return;
            }
        }
        call.run();
    }

    public synchronized boolean e() {
        return complete;
    }

    @Override
    public synchronized boolean f() {
        return complete && !d && exception == null;
    }

    @Override
    public synchronized Object d() {
        return result;
    }

    @Override
    public synchronized Exception c() {
        return exception;
    }

    public boolean g(Object value) {
        return finish(value, null, false);
    }

    public boolean h(Exception failure) {
        return finish(null, failure, false);
    }

    public boolean i() {
        return finish(null, null, true);
    }

    private boolean finish(Object value, Exception failure, boolean cancelled) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            d = cancelled;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable call : waiting) {
            call.run();
        }
        return true;
    }
}
