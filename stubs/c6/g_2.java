// Stand-in for FirebaseApp (obfuscated): b() the default app, a() checks it is usable, d its
// components (a(type) gets one; only the crash logger is there).
package c6;

public final class g_2 {
    private static final g_2 INSTANCE = new g_2();
    public final Components d = new Components();

    public static g_2 b() {
        return INSTANCE;
    }

    /** The stand-in app is never deleted, so it is always usable. */
    public void a() {
    }

    public static final class Components {
        private final j6.d_2 crashlytics = new j6.d_2();

        public Object a(Class type) {
            return type == j6.d_2.class ? crashlytics : null;
        }
    }
}
