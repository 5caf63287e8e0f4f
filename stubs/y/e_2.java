// Stand-in for the obfuscated name of ContextCompat: a() checks a permission, b() gets a colour.
package y;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class e_2 extends ContextCompat {

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int b(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
