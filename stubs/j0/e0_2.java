// Stand-in for ViewCompat's API 19 helper (obfuscated): b() tells whether a view is attached.
package j0;

import android.view.View;

public final class e0_2 {

    public static boolean b(View view) {
        return view.isAttachedToWindow();
    }
}
