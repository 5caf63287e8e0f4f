// Stand-in for BackStackRecord (obfuscated): b-e animations, g added to the back stack, h allowed
// on it, i its name; e() sets the replace, d() commits.
package androidx.fragment.app;

public final class a_2 {
    public int b;
    public int c;
    public int d;
    public int e;
    public boolean g;
    public boolean h = true;
    public String i;
    final m0_2 manager;
    int containerId;
    Fragment fragment;

    public a_2(m0_2 manager) {
        this.manager = manager;
    }

    public void e(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
    }

    public int d(boolean allowStateLoss) {
        manager.enqueue(this);
        return 0;
    }
}
