// Stand-in for AccessibilityViewCommand (obfuscated): e() performs the command on a view.
package k0;

import android.view.View;

public interface w_2 {
    boolean e(View view);
}
