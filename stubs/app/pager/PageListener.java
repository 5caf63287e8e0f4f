// Stand-in for ViewPager.OnPageChangeListener.
package app.pager;

/**
 * Lacks ViewPager's onPageScrolled callback.
 */
public interface PageListener {
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
