// Stand-in for FirebaseCrashlytics: recordException goes to the crash reporting stand-in.
package com.google.firebase.crashlytics;

import reporting.CrashReporter;

public final class FirebaseCrashlytics extends CrashReporter {

    /**
     * Only writes a log entry; nothing is uploaded.
     */
    public void recordException(Throwable throwable) {
        report(throwable);
    }
}
