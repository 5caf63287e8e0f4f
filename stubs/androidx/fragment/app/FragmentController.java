// Stand-in for androidx.fragment.app.FragmentController: holds the host (b).
package androidx.fragment.app;

public final class FragmentController {
    public final u_2 b;

    public FragmentController(u_2 host) {
        this.b = host;
    }
}
