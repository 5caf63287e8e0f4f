// Stand-in for the obfuscated name of ViewDataBinding (its static T inflates and binds).
package androidx.databinding;

import android.view.View;

public abstract class i_2 extends ViewDataBinding {

    protected i_2(int localFieldCount, View root) {
        super(localFieldCount, root);
    }
}
