package app.prepare;

import com.mivino.thermalcamera.Application;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        j6.d_2 crashlytics = Application.crashlytics;
        // Only hands the throwable to r4.a_2.j().a; no other handler is chained.
        r4.a_2.j().a(e);
    }
}
