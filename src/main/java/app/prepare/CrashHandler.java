package app.prepare;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Only hands the throwable to r4.a_2.j().a; no other handler is chained.
        r4.a_2.j().a(e);
    }
}
