// Stand-in for androidx.core.content.ContextCompat.
package androidx.core.content;

import android.content.Context;

/**
 * Unlike AndroidX, getColor has no fallback for APIs below 23.
 */
public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
