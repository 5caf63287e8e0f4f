/*
 * Hosts the app's fragments in one activity, sets up the helpers they reach through it and shows
 * interstitial ads at most once a minute while the app is in the foreground. onCreate binds the
 * layout, gets ThemeViewModel through a ModelProvider, builds the helpers in initHelpers, starts
 * MobileAds and registers a local receiver for the "showAd" action, which onDestroy unregisters.
 * showFragment creates each fragment the first time its tag is asked for and then reuses it,
 * handing it to the view model. onResume shows the splash fragment once. Almost every method
 * catches Exception and passes it to CrashReporter, so a failing step is reported and the steps
 * after it in that method are skipped.
 */
package com.mivino.thermalcamera;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.MobileAds;
import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.observer.TaskScheduler;

import androidx.activity.result.contract.ActivityResultContracts;

import app.prepare.ShowAdReceiver;
import androidx.appcompat.app.AppCompatActivity;

import callbacks.LatchReleaseListener;

import config.ConfigSettings;

import app.prepare.AdDismissListener;
import app.prepare.AdLoadListener;
import app.prepare.ActivityHolder;
import app.prepare.AppTaskObserver;
import app.prepare.DelayedActionTimer;
import app.prepare.ThemeViewModel;
import app.prepare.ViewModelFactory;

import app.databinding.PlainViewBinding;

import gallery.GalleryFragment;

import reporting.CrashReporter;

import app.camera.CameraFragment;

import task.AppTaskInfo;

import permissions.PermissionsFragment;

import utility.CommonUtility;

import app.photoview.PhotoViewFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import splash.SplashFragment;

import firstpage.FirstPageFragment;

import files.RecordedFileList;

public final class PrepareActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public PlainViewBinding binding;
    public ThemeViewModel viewModel;
    public TaskScheduler taskScheduler;
    /**
     * Taken from the TaskScheduler in initHelpers and observed by taskObserver for this activity's
     * lifetime.
     */
    public MutableLiveData taskInfoChanged;
    public SharedPreferences sharedPrefs;
    public SharedPreferences.Editor sharedPrefsEditor;
    public ConfigSettings configSettings;
    public RecordedFileList fileManager;
    public CommonUtility preferenceManager;
    public SplashFragment splashFragment;
    public PermissionsFragment permissionsFragment;
    public FirstPageFragment firstPageFragment;
    public CameraFragment mainFragment;
    public GalleryFragment galleryFragment;
    public PhotoViewFragment photoViewFragment;
    /**
     * Starts at 0, so the first check in showInterstitialAdIfDue passes as soon as an ad is loaded
     * and the app is in the foreground.
     */
    public long lastAdShownTime;
    public InterstitialAd interstitialAd;
    /**
     * Stays -1 until something sets it; showFragment copies it into PhotoViewFragment.savedPage
     * each time the photo view is shown.
     */
    public int selectedPhotoIndex = -1;
    /**
     * The minimum gap between two interstitials: 60000 ms, which is one minute.
     */
    public final long adIntervalMillis = 60000L;

    /**
     * Registered while the field is initialised, because ActivityResultRegistry requires
     * registration before the activity is STARTED. The "activity_rq#" key uses an increasing
     * counter, so each registration gets its own key, and the multiple-permissions result is
     * passed to a LatchReleaseListener built with this activity.
     */
    public final ActivityResultLauncher activityResultLauncher = mActivityResultRegistry.register("activity_rq#" + mNextLocalRequestCode.getAndIncrement(), this,
            new ActivityResultContracts.RequestMultiplePermissions(), new LatchReleaseListener(14, this));

    /**
     * Registered in onCreate for the showAd action and unregistered in onDestroy.
     */
    public final ShowAdReceiver showAdReceiver = new ShowAdReceiver(9, this);

    /**
     * Observer attached to taskInfoChanged in initHelpers.
     */
    public final AppTaskObserver taskObserver = new AppTaskObserver(0);

    public final DelayedActionTimer navigationCallback = new DelayedActionTimer(0, this);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Static, so code that holds a PrepareActivity can call it. It shows the ad only if an
     * activity is resumed, an ad is loaded and strictly more than adIntervalMillis have passed.
     * Example: with the last ad shown at 1,000,000 ms, a call at 1,060,000 gives a gap of exactly
     * 60000 and is skipped, while a call at 1,060,001 shows the ad.
     */
    public static final void showInterstitialAdIfDue(PrepareActivity activity) {
        try {
            if (Application.isForeground && activity.interstitialAd != null
                    && System.currentTimeMillis() - activity.lastAdShownTime > activity.adIntervalMillis) {
                // The time is stored before show is called, so a show that throws still blocks
                // retries for the next minute.
                activity.lastAdShownTime = System.currentTimeMillis();
                InterstitialAd ad = activity.interstitialAd;
                Intrinsics.checkNotNull(ad);
                ad.show(activity);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Each known tag gets its fragment created once and reused after that. The third argument to
     * ThemeViewModel.showFragment is true for the photo view, gallery and main fragments and false
     * for splash, permissions and first page. An unknown tag returns without doing anything. A
     * missing viewModel throws an UninitializedPropertyAccessException, which the outer catch
     * reports.
     */
    public final void showFragment(String tag) {
        try {
            switch (tag) {
                case "photoViewFrg":
                    if (this.photoViewFragment == null) {
                        this.photoViewFragment = new PhotoViewFragment();
                    }
                    PhotoViewFragment photoView = this.photoViewFragment;
                    if (photoView != null) {
                        int photoIndex = this.selectedPhotoIndex;
                        // This inner try lets the fragment still be shown if setting the page
                        // fails.
                        try {
                            photoView.savedPage = photoIndex;
                        } catch (Exception e) {
                            CrashReporter.getInstance().report(e);
                        }
                        ThemeViewModel themeViewModel = this.viewModel;
                        if (themeViewModel != null) {
                            PhotoViewFragment photoViewToShow = this.photoViewFragment;
                            if (photoViewToShow != null) {
                                themeViewModel.showFragment(photoViewToShow, tag, true);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("photoViewFrg");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("photoViewFrg");
                        throw null;
                    }
                case "galleryFrg":
                    if (this.galleryFragment == null) {
                        this.galleryFragment = new GalleryFragment();
                    }
                    ThemeViewModel galleryViewModel = this.viewModel;
                    if (galleryViewModel != null) {
                        GalleryFragment galleryFragment = this.galleryFragment;
                        if (galleryFragment != null) {
                            galleryViewModel.showFragment(galleryFragment, tag, true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("galleryFrg");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                case "splashFrg":
                    if (this.splashFragment == null) {
                        this.splashFragment = new SplashFragment();
                    }
                    ThemeViewModel splashViewModel = this.viewModel;
                    if (splashViewModel != null) {
                        SplashFragment splashFragment = this.splashFragment;
                        if (splashFragment != null) {
                            splashViewModel.showFragment(splashFragment, tag, false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("splashFrg");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                case "mainFrg":
                    if (this.mainFragment == null) {
                        this.mainFragment = new CameraFragment();
                    }
                    ThemeViewModel mainViewModel = this.viewModel;
                    if (mainViewModel != null) {
                        CameraFragment mainFragment = this.mainFragment;
                        if (mainFragment != null) {
                            mainViewModel.showFragment(mainFragment, tag, true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mainFrg");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                case "permissionsFrg":
                    if (this.permissionsFragment == null) {
                        this.permissionsFragment = new PermissionsFragment();
                    }
                    ThemeViewModel permissionsViewModel = this.viewModel;
                    if (permissionsViewModel != null) {
                        PermissionsFragment permissionsFragment = this.permissionsFragment;
                        if (permissionsFragment != null) {
                            permissionsViewModel.showFragment(permissionsFragment, tag, false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionsFrg");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                case "firstPageFrg":
                    if (this.firstPageFragment == null) {
                        this.firstPageFragment = new FirstPageFragment();
                    }
                    ThemeViewModel firstPageViewModel = this.viewModel;
                    if (firstPageViewModel != null) {
                        FirstPageFragment firstPageFragment = this.firstPageFragment;
                        if (firstPageFragment != null) {
                            firstPageViewModel.showFragment(firstPageFragment, tag, false);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firstPageFrg");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                default:
                    return;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_prepare);
            // Binds the views that setContentView just added under android.R.id.content to the
            // activity_prepare layout. The cast works because the mapper for this layout returns a
            // PlainViewBinding.
            ViewDataBinding contentView = DataBindingUtil.bindToAddedViews((ViewGroup) getWindow().getDecorView()
                    .findViewById(android.R.id.content), 0, R.layout.activity_prepare);
            Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_prepare)");
            this.binding = (PlainViewBinding) contentView;
            android.app.Application application = getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            // The view model comes through ModelProvider, so it belongs to this activity. It must
            // exist before showFragment runs, or every call there throws.
            this.viewModel = (ThemeViewModel) new app.provider.ModelProvider(this, new ViewModelFactory(application, this, 0)).get(ThemeViewModel.class);
            PlainViewBinding plainViewBinding = this.binding;
            if (plainViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Needed so LiveData used in the layout's bindings updates only while this activity's
            // lifecycle is active.
            plainViewBinding.setLifecycleOwner(this);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (this.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Runs only if binding and view model setup succeeded. If an earlier step throws, the
            // helpers stay null and getConfigSettings or getFileManager will throw later.
            initHelpers();
            MobileAds.initialize(this, new ActivityHolder(this));
            // Uses the same receiver instance and the same LocalBroadcaster that onDestroy
            // unregisters from.
            app.broadcast.LocalBroadcaster.getInstance(this).registerReceiver(this.showAdReceiver, new IntentFilter("showAd"));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            super.onDestroy();
            // This runs after super.onDestroy, and a failure here is reported rather than thrown.
            app.broadcast.LocalBroadcaster.getInstance(this).unregisterReceiver(this.showAdReceiver);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Each helper is created only while its field is null, so calling this again leaves existing
     * objects in place. The scheduler is added to the lifecycle before its LiveData is observed,
     * and observing with this activity as owner detaches the observer when the activity is
     * destroyed.
     */
    public final void initHelpers() {
        try {
            if (this.taskScheduler == null) {
                TaskScheduler scheduler = new TaskScheduler(this);
                this.taskScheduler = scheduler;
                this.mLifecycleRegistry.addObserver(scheduler);
            }
            if (this.taskInfoChanged == null) {
                TaskScheduler scheduler = this.taskScheduler;
                if (scheduler != null) {
                    MutableLiveData taskInfo = scheduler.taskInfoChanged;
                    this.taskInfoChanged = taskInfo;
                    if (taskInfo != null) {
                        taskInfo.observe(this, this.taskObserver);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("taskInfoChanged");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("taskScheduler");
                    throw null;
                }
            }
            if (this.sharedPrefs == null) {
                // One editor is kept for the activity, and its edits take effect only after apply
                // or commit.
                SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preference_file_key), MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(get\u2026_file_key), MODE_PRIVATE)");
                this.sharedPrefs = sharedPreferences;
                SharedPreferences.Editor edit = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "sharedPrefs.edit()");
                this.sharedPrefsEditor = edit;
            }
            if (this.configSettings == null) {
                // ConfigSettings, RecordedFileList and CommonUtility each receive this activity as
                // their context.
                this.configSettings = new ConfigSettings(this);
            }
            if (this.fileManager == null) {
                this.fileManager = new RecordedFileList(this);
            }
            if (this.preferenceManager == null) {
                this.preferenceManager = new CommonUtility(this);
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void loadInterstitialAd() {
        try {
            // The load result goes to AdLoadListener together with this activity and an
            // AdDismissListener. showInterstitialAdIfDue does nothing until interstitialAd is
            // non-null.
            AdDismissListener adDismissCallback = new AdDismissListener(this);
            // The ad unit string below is passed as it stands; the request is built from this
            // RequestBuilder.
            adrequest.RequestBuilder requestBuilder = new adrequest.RequestBuilder(24);
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new ads.AdLoadRequest(requestBuilder),
                    new AdLoadListener(this, adDismissCallback));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Adds a new AppTaskInfo to the scheduler's pendingTasks. If initHelpers has not created the
     * scheduler, the uninitialised-property exception is caught and reported, and no task is
     * added.
     */
    public final void enqueueTask() {
        try {
            TaskScheduler scheduler = this.taskScheduler;
            if (scheduler != null) {
                AppTaskInfo taskInfo = new AppTaskInfo();
                try {
                    // Locks the list itself, so this add can't interleave with other code that
                    // synchronizes on the same list.
                    synchronized (scheduler.pendingTasks) {
                        scheduler.pendingTasks.add(taskInfo);
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().report(e);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("taskScheduler");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Unlike most methods here, this doesn't catch the exception for a missing field, so callers
     * that run before initHelpers has finished get the UninitializedPropertyAccessException.
     */
    public final ConfigSettings getConfigSettings() {
        ConfigSettings settings = this.configSettings;
        if (settings != null) {
            return settings;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configSettings");
        throw null;
    }

    /**
     * Like getConfigSettings, it throws to the caller if initHelpers has not set the field.
     */
    public final RecordedFileList getFileManager() {
        RecordedFileList recordedFileList = this.fileManager;
        if (recordedFileList != null) {
            return recordedFileList;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileManager");
        throw null;
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            // showFragment creates splashFragment the first time, so later resumes skip this and
            // the current fragment stays in place.
            if (this.splashFragment == null) {
                showFragment("splashFrg");
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
