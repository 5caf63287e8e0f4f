/*
 * A one-argument callback that acts only on Boolean true. It first sets the permission fragment's
 * live data to false, then calls the camera fragment's view model permission check. Any other
 * value, including null, does nothing, and it always returns Unit.
 */
package permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import permissions.PermissionsFragment;

import reporting.CrashReporter;

/**
 * Kind 1, the only kind used: the permission screen's button. On true it resets the flag and asks
 * for the missing permissions again, through the camera screen's permission check.
 */
public final class RetryPermissionsAction extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public RetryPermissionsAction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast sits outside the try, so a target that is not a PermissionsFragment throws
        // ClassCastException to the caller instead of being reported.
        PermissionsFragment fragment = (PermissionsFragment) this.target;
        if (Boolean.TRUE.equals(value)) {
            try {
                fragment.viewModel.liveData.setValue(Boolean.FALSE);
                fragment.context.mainFragment.viewModel.hasRequiredPermissions();
            } catch (Exception e) {
                // A failure in either step is reported and swallowed; if the flag reset throws,
                // the permission check is skipped.
                CrashReporter.getInstance().report(e);
            }
        }
        return Unit.INSTANCE;
    }
}
