// Stand-in for RecyclerView: a vertical list holding one bound view per adapter item, rebuilt
// whenever the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
        }
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    private void populate() {
        removeAllViews();
        // Every item gets a view up front, none recycled, with no layout manager needed, unlike
        // the real RecyclerView, which shows nothing without a layout manager and creates views
        // only for visible items.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            View view = adapter.onCreateView(this);
            adapter.onBindView(view, i);
            addView(view);
        }
    }

    /** Its observable tells the list of a change. */
    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(View view, int position);
    }

    public static final class AdapterDataObservable extends DataSetObservable {
    }
}
