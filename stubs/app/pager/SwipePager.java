// Stand-in for ViewPager: shows the current page; a horizontal swipe or setCurrentItem moves to
// another page, settling on the main looper (scroll state 2, then 0 once settled).
package app.pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipePager extends FrameLayout {
    public List<PageListener> pageListeners;
    /** While set, the pages are not rebuilt. */
    public boolean populatePending;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private PageAdapter adapter;
    private int currentItem;
    private float downX;

    public SwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PageAdapter newAdapter) {
        adapter = newAdapter;
        synchronized (newAdapter) {
            newAdapter.observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populate();
                }
            };
        }
        currentItem = 0;
        populate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Always animated, while ViewPager jumps without scrolling before its first layout.
        moveToItem(item, 0, true, false);
    }

    public void moveToItem(int item, int velocity, boolean smoothScroll, boolean always) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (!always && target == currentItem && getChildCount() > 0) {
            return;
        }
        boolean changed = target != currentItem;
        currentItem = target;
        if (changed) {
            for (PageListener listener : listeners()) {
                listener.onPageSelected(target);
            }
        }
        if (!smoothScroll) {
            populate();
            return;
        }
        populatePending = true;
        setScrollState(2);
        handler.post(() -> {
            populatePending = false;
            populate();
            setScrollState(0);
        });
    }

    private void setScrollState(int state) {
        for (PageListener listener : listeners()) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private List<PageListener> listeners() {
        return pageListeners == null ? new ArrayList<>() : new ArrayList<>(pageListeners);
    }

    private void populate() {
        if (populatePending || adapter == null) {
            return;
        }
        removeAllViews();
        int count = adapter.getCount();
        if (count > 0) {
            currentItem = Math.max(0, Math.min(currentItem, count - 1));
            // Only the current page is built, unlike ViewPager, which also keeps the pages next to
            // it.
            adapter.instantiateItem(this, currentItem);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > touchSlop) {
            // A swipe moves one page at lift-off and never reports dragging (state 1), unlike
            // ViewPager, which scrolls with the finger.
            setCurrentItem(currentItem + (event.getX() < downX ? 1 : -1));
        }
        return true;
    }
}
