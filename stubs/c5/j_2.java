// Stand-in for the tasks library's TaskCompletionSource (obfuscated): a is its task; c() and b()
// set the result or exception (failing if already set), a() tries to set the result.
package c5;

public final class j_2 {
    public final q a = new q();

    public boolean a(Object result) {
        return a.g(result);
    }

    public void c(Object result) {
        if (!a.g(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void b(Exception exception) {
        if (!a.h(exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
