// Stand-in for ViewCompat (obfuscated): a is its per-view map.
package j0;

import java.util.WeakHashMap;

public final class s0 {
    public static final WeakHashMap a = new WeakHashMap();
}
