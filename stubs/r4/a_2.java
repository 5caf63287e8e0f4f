// Stand-in for the crash reporter's second entry point: j().a(e) reports like CrashReporter.
package r4;

import reporting.CrashReporter;

public final class a_2 extends CrashReporter {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 j() {
        return INSTANCE;
    }

    public void a(Throwable throwable) {
        report(throwable);
    }
}
