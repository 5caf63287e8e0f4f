// Stand-in for RecyclerView.Adapter (obfuscated): a is its observable, a.b() notifies a change.
package androidx.recyclerview.widget;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class s0 {
    public final Observable a = new Observable();

    public abstract int getItemCount();

    public abstract View onCreateView(ViewGroup parent);

    public abstract void onBindView(View view, int position);

    public static final class Observable extends DataSetObservable {

        public void b() {
            notifyChanged();
        }
    }
}
