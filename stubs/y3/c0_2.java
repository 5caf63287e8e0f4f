// Stand-in for the ads SDK's logging helper (obfuscated): l() logs a warning.
package y3;

import android.util.Log;

public final class c0_2 {

    public static void l(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
