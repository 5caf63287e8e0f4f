// Stand-in for FirebaseApp: getInstance() the default app, checkNotDeleted() checks it is usable,
// componentRuntime its components (get(type) gets one; only the crash logger is there).
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class FirebaseApp {
    private static final FirebaseApp INSTANCE = new FirebaseApp();
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    /**
     * Unlike the library, this never throws for an uninitialized default app.
     */
    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    /** The stand-in app is never deleted, so it is always usable. */
    public void checkNotDeleted() {
    }

    public static final class ComponentRuntime {
        private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

        public Object get(Class type) {
            return type == FirebaseCrashlytics.class ? crashlytics : null;
        }
    }
}
