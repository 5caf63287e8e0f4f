// Stand-in for the fragment host callbacks (obfuscated): holds the fragment manager (N).
package androidx.fragment.app;

public final class u_2 {
    public final m0_2 N;

    public u_2(m0_2 fragmentManager) {
        this.N = fragmentManager;
    }
}
