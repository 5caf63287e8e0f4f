// Stand-in for AccessibilityViewCommand: perform() performs the command on a view.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view);
}
