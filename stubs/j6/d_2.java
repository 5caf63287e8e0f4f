// Stand-in for FirebaseCrashlytics: recordException goes to the crash reporting stand-in.
package j6;

import reporting.CrashReporter;

public final class d_2 extends CrashReporter {

    public void recordException(Throwable throwable) {
        report(throwable);
    }
}
