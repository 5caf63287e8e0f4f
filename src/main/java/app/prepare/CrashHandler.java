package app.prepare;

import reporting.CrashReporter;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        // Only hands the throwable to CrashReporter.getInstance().report; no other handler is
        // chained.
        CrashReporter.getInstance().report(e);
    }
}
