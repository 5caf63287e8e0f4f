/*
 * Reads and writes the colour mode under COLOR_MODE_KEY through the activity's shared preferences
 * and editor. A read error is reported and gives null, the same as no choice yet, so callers must
 * handle null.
 */
package config;

import com.mivino.thermalcamera.PrepareActivity;
import reporting.CrashReporter;

/**
 * Keeps the colour mode, "black_and_white" or "color", in the activity's preferences. It is null
 * until one is chosen.
 */
public final class ConfigSettings {
    public static final String COLOR_MODE_KEY = "color_mode";
    public final PrepareActivity activity;

    public ConfigSettings(PrepareActivity activity) {
        this.activity = activity;
    }

    public final String getColorMode() {
        try {
            return activity.sharedPrefs.getString(COLOR_MODE_KEY, null);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
            return null;
        }
    }

    public final void setColorMode(String mode) {
        try {
            // apply() commits in memory at once and writes to disk in the background.
            activity.sharedPrefsEditor.putString(COLOR_MODE_KEY, mode).apply();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
