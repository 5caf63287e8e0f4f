// Stand-in for a merged library helper (obfuscated): a() creates a view model with extras, w()
// checks a non-null enum value.
package androidx.activity;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.p0_2;

public final class f_2 {

    public static o0_2 a(p0_2 factory, Class modelClass, a1.e_2 extras) {
        return factory.a(modelClass);
    }

    public static void w(int value, String name) {
        if (value == 0) {
            throw new NullPointerException(name);
        }
    }
}
