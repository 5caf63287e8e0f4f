/*
 * A view model that keeps the preparing activity in a public field and, as its constructor's last
 * step, starts a DelayedActionTimer handed this model, so the timer can reach the activity through
 * it when it fires.
 */
package firstpage;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.prepare.DelayedActionTimer;

/**
 * Made by the splash screen; 2 s after it is made, DelayedActionTimer shows the first page.
 */
public final class FirstPageViewModel extends AndroidViewModel {
    public final PrepareActivity activity;

    public FirstPageViewModel(Application app, PrepareActivity prepareActivity) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(prepareActivity, "context");
        this.activity = prepareActivity;
        // The timer starts only after the field is set, so it never sees a model without its
        // activity.
        new DelayedActionTimer(this).start();
    }
}
