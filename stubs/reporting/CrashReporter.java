// Stand-in for the crash reporting service: a reported throwable is written to the log.
package reporting;

import android.util.Log;

public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable throwable) {
        Log.e("CrashReporter", "Recorded exception", throwable);
    }
}
