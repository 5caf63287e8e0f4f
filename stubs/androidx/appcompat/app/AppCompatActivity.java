// Stand-in for androidx.appcompat.app.AppCompatActivity: hosts the fragments and pops their back
// stack on back before finishing.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentHostCallback;

public class AppCompatActivity extends ComponentActivity {
    public final FragmentController mFragments = new FragmentController(new FragmentHostCallback(new FragmentManager(this)));

    public AppCompatActivity() {
        mLifecycleRegistry.addObserver(mFragments.mHost.mFragmentManager);
    }

    @Override
    public void onBackPressed() {
        if (!mFragments.mHost.mFragmentManager.popBackStack()) {
            super.onBackPressed();
        }
    }
}
