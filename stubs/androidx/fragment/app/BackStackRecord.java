// Stand-in for androidx.fragment.app.BackStackRecord: the four animations, whether it is added to
// the back stack and allowed there, its name; doAddOp sets the replace, commitInternal commits.
package androidx.fragment.app;

public final class BackStackRecord {
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;
    public boolean mAddToBackStack;
    public boolean mAllowAddToBackStack = true;
    public String mName;
    final FragmentManager manager;
    int containerId;
    Fragment fragment;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        // The tag and op are dropped here, so add and replace act alike, unlike AndroidX, which
        // records both.
        this.containerId = containerId;
        this.fragment = fragment;
    }

    public int commitInternal(boolean allowStateLoss) {
        manager.enqueue(this);
        return 0;
    }
}
