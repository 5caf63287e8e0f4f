// Stand-in for the obfuscated name of Fragment.
package androidx.fragment.app;

public class r_2 extends Fragment {
}
