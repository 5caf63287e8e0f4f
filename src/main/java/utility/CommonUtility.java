/*
 * Keeps the given PrepareActivity as a plain Context field and does nothing else.
 */
package utility;

import android.content.Context;

import com.mivino.thermalcamera.PrepareActivity;

/**
 * Holds the activity as the context for toasts.
 */
public final class CommonUtility {
    public final Context context;

    public CommonUtility(PrepareActivity activity) {
        this.context = activity;
    }
}
