/*
 * Gives the prepare screen its window setup and fragment switching. The constructor hides the
 * system bars through applyWindowInsets and then paints the navigation bar black, reporting
 * failures to CrashReporter instead of throwing. showFragment builds a fragment transaction by
 * hand and commits it at once into prepareFragmentContainer. Both methods read the window and the
 * fragment host from the activity held in the final field.
 */
package app.prepare;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;
import com.mivino.thermalcamera.R;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import reporting.CrashReporter;

public final class ThemeViewModel extends androidx.lifecycle.AndroidViewModel {

    public final PrepareActivity activity;

    public ThemeViewModel(Application app, PrepareActivity activity) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // A null activity throws here, outside the try, so the caller sees the error instead of
        // CrashReporter.
        Intrinsics.checkNotNullParameter(activity, "context");
        this.activity = activity;

        try {
            applyWindowInsets();

            // The inner try reports a colour failure on its own; applyWindowInsets already catches
            // its own errors.
            try {
                activity.getWindow().setNavigationBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black));
            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        try {
            FragmentManager fragmentManager = activity.mFragments.mHost.mFragmentManager;
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // Fade in and fade out apply to entering, exiting and both back-stack pop directions.
            transaction.mEnterAnim = android.R.anim.fade_in;
            transaction.mExitAnim = android.R.anim.fade_out;
            transaction.mPopEnterAnim = android.R.anim.fade_in;
            transaction.mPopExitAnim = android.R.anim.fade_out;
            transaction.doAddOp(R.id.prepareFragmentContainer, fragment, tag, 2);
            // Mirrors addToBackStack, using fragment.toString() as the entry name, or
            // disallowAddToBackStack when false; either IllegalStateException is caught below and
            // only reported.
            if (addToBackStack) {
                String name = fragment.toString();
                if (!transaction.mAllowAddToBackStack) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.mAddToBackStack = true;
                transaction.mName = name;
            } else {
                if (transaction.mAddToBackStack) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }
                transaction.mAllowAddToBackStack = false;
            }
            // commitInternal(true) is the call androidx's commitAllowingStateLoss makes, so the
            // commit does not fail when the activity's state is already saved.
            transaction.commitInternal(true);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void applyWindowInsets() {
        final Activity activity = this.activity;
        try {
            // The insets controller implementation depends on the API level.
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();
            // Example: on API 28 the chain picks Impl26 to hide the bars, then Api16Impl sets
            // decor-fits-system-windows and a second Impl26 enables swipe-to-show transient bars;
            // on API 21 the plain Impl hides the bars twice.
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 30 ? new WindowInsetsControllerCompat.Impl30(window)
                    : sdk >= 26 ? new WindowInsetsControllerCompat.Impl26(window, decorView)
                    : sdk >= 23 ? new WindowInsetsControllerCompat.Impl23(window, decorView)
                    : new WindowInsetsControllerCompat.Impl(window, decorView)).hideSystemBars();
            // From API 23 the second controller calls setShowTransientBarsBySwipe() after the
            // window flag is set. Below 23 it calls hideSystemBars() again.
            int sdk2 = Build.VERSION.SDK_INT;
            if (sdk2 >= 23) {
                Window window1 = activity.getWindow();
                View decorView1 = activity.getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView1, "context.window.decorView");
                // API 30 and above use Api30Impl; API 23 to 29 use Api16Impl.
                if (sdk2 >= 30) {
                    WindowCompat.Api30Impl.setDecorFitsSystemWindows(window1, true);
                } else {
                    WindowCompat.Api16Impl.setDecorFitsSystemWindows(window1, true);
                }
                int sdk3 = Build.VERSION.SDK_INT;
                (sdk3 >= 30 ? new WindowInsetsControllerCompat.Impl30(window1)
                        : sdk3 >= 26 ? new WindowInsetsControllerCompat.Impl26(window1, decorView1)
                        : sdk3 >= 23 ? new WindowInsetsControllerCompat.Impl23(window1, decorView1)
                        : new WindowInsetsControllerCompat.Impl(window1, decorView1)).setShowTransientBarsBySwipe();
            } else {
                Window window1 = activity.getWindow();
                View decorView1 = activity.getWindow().getDecorView();
                int sdk3 = Build.VERSION.SDK_INT;
                (sdk3 >= 30 ? new WindowInsetsControllerCompat.Impl30(window1)
                        : sdk3 >= 26 ? new WindowInsetsControllerCompat.Impl26(window1, decorView1)
                        : sdk3 >= 23 ? new WindowInsetsControllerCompat.Impl23(window1, decorView1)
                        : new WindowInsetsControllerCompat.Impl(window1, decorView1)).hideSystemBars();
            }
        } catch (Exception e) {
            // A failure at any step is reported and the remaining steps are skipped, so the window
            // may be left partly configured.
            CrashReporter.getInstance().report(e);
        }
    }
}
