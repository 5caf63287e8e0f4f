// Stand-in for AppCompatActivity (obfuscated): hosts the fragments (I) and pops their back stack on
// back before finishing.
package f;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.u_2;

public class o_2 extends ComponentActivity {
    public final FragmentController I = new FragmentController(new u_2(new m0_2(this)));

    public o_2() {
        x.addObserver(I.b.N);
    }

    @Override
    public void onBackPressed() {
        if (!I.b.N.popBackStack()) {
            super.onBackPressed();
        }
    }
}
