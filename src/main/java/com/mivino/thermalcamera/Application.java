/*
 * Sets up crash reporting when the process starts and tracks whether one of the app's activities
 * is on screen. onCreate gets the Crashlytics component from the default FirebaseApp, keeps it in
 * a static field, installs a CrashHandler as the default uncaught-exception handler and registers
 * this object for activity lifecycle callbacks. Any exception in these steps goes to CrashReporter
 * instead of stopping start-up. Only the resume and pause callbacks change shared state; the rest
 * only reject null arguments.
 */
package com.mivino.thermalcamera;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.prepare.CrashHandler;

import reporting.CrashReporter;

public final class Application extends MultiDexApplication implements android.app.Application.ActivityLifecycleCallbacks {
    public static FirebaseCrashlytics crashlytics;
    // True while one of the app's activities is resumed.
    public static boolean isForeground;

    @Override
    public final void onCreate() {
        try {
            super.onCreate();
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.checkNotDeleted();
            // A missing component throws here, and the catch skips every later step, so neither
            // the crash handler nor the lifecycle callbacks get installed and isForeground stays
            // false.
            FirebaseCrashlytics crashlytics = (FirebaseCrashlytics) firebaseApp.componentRuntime.get(FirebaseCrashlytics.class);
            if (crashlytics == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            // Assigned through this, but the field is static, so every class reads the same
            // instance.
            this.crashlytics = crashlytics;
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        // When one activity opens another, Android pauses the old one before resuming the new one,
        // so the flag is true again once the new one is showing.
        isForeground = false;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        isForeground = true;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "p0");
        Intrinsics.checkNotNullParameter(bundle, "p1");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "p0");
    }
}
