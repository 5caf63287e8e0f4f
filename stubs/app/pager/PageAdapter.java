// Stand-in for PagerAdapter: observer is the pager's own, observable tells everyone else.
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public DataSetObserver observer;
    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /** Creates the page's view, adds it to the container and returns it. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
