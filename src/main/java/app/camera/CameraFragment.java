/*
 * Runs a live camera preview drawn through a GpuImageView filter chain, with zoom, a compass,
 * photo capture, video recording with an elapsed-time display, and a gallery thumbnail of the
 * newest recording. onAttach keeps the host activity. onCreateView inflates the binding and view
 * model once and subscribes the view model's control events. onResume creates the loader, compass
 * and timer, adds a new preview view, opens the camera, registers sensors, then builds the filter
 * chain and thumbnail. onPause finishes any recording, cancels the timer, releases the camera,
 * stops the sensors and removes the preview view. zoomLevel, zoomScale, scaleFilter and
 * movieWriterFilter are shared by the zoom, filter and recording methods, and most methods report
 * exceptions to CrashReporter instead of throwing them.
 */
package app.camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.opengl.Matrix;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.Application;
import com.mivino.thermalcamera.PrepareActivity;

import reporting.CrashReporter;
import app.databinding.CameraBaseBinding;
import app.databinding.MainCameraBinding;
import app.filter.FilterGroup;
import app.filter.GpuImageView;
import app.filter.LevelFilter;
import app.filter.MovieWriter;
import app.filter.SaveImageTask;
import app.filter.ScaleFilter;
import app.loader.CameraLoader;
import app.model.RecordedFile;
import app.common.LiveDataObserver;
import app.prepare.AppTaskObserver;
import app.prepare.ViewModelFactory;
import app.provider.ModelProvider;
import callbacks.LatchReleaseListener;
import app.task.ScaleMatrixTask;
import app.util.CompassListener;
import app.util.PassThroughFilter;
import files.RecordedFileList;
import app.widget.ContainerLayoutParams;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is itself the long-click and touch listener for the views it registers in
 * onCreateView. onLongClick and onTouch both branch on the view id.
 */
public final class CameraFragment extends Fragment implements View.OnLongClickListener, View.OnTouchListener {

    /**
     * Passed as the first LevelFilter argument in the base chain that initFilterChain builds.
     */
    public static final int INITIAL_STATE = 0;

    /**
     * Created once with the fragment and subscribed to the activity's taskInfoChanged in onResume.
     */
    public final AppTaskObserver taskInfoObserver = new AppTaskObserver(1);

    /**
     * Path of the current recording. stopRecording and addVideoToGallery both read it and assert
     * it is non-null, so it must be set before a recording is stopped.
     */
    public File recordFile;

    /**
     * Non-null once onResume has subscribed taskInfoObserver. That lets the subscription, the
     * screen-size read and the filter-icon load happen only once per fragment instance.
     */
    public MutableLiveData taskInfoLiveData;


    /**
     * Pixel size of the default display, filled by updateScreenSize on the first onResume.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Set in onAttach by casting the context. If the cast fails, the exception is reported and the
     * field stays null, so later methods hit their uninitialized-property throws, which their own
     * catch blocks report.
     */
    public PrepareActivity activity;
    /**
     * Created lazily in onResume and kept. onPause releases only its camera and sets it to null,
     * so the same loader is reopened on the next resume.
     */
    public CameraLoader cameraLoader;
    public boolean isActive = true;

    //Orientation Fields
    public OrientationListener orientationListener;
    /**
     * takePhoto passes its current value to SaveImageTask with each saved picture.
     */
    public int orientation;

    //ViewModel and UI
    public CaptureViewModel viewModel;
    /**
     * Inflated only once and kept across view recreations. The compass and listener setup that
     * depends on it runs only on that first inflation.
     */
    public CameraBaseBinding binding;

    //compass Members
    public CompassListener compassSensor;

    /**
     * Replaced by a new view on every setupPreview call. onPause removes the old one, so the
     * container never holds two.
     */
    public GpuImageView gpuImageView;
    /**
     * Always the last filter of the current group. Each group rebuild makes a new writer, so
     * stopRecording stops whichever writer the active group holds.
     */
    public MovieWriter movieWriterFilter;
    /**
     * Created by initFilterChain and placed first in both colour-mode groups. Because the same
     * object is reused, the zoom matrix written by updateZoom survives a mode switch.
     */
    public ScaleFilter scaleFilter;

    /**
     * stopRecording does its work only while this is true, and it clears the flag first.
     */
    public boolean isRecording;

    /**
     * resetRecordingTimer sets this back to zero along with the displayed text.
     */
    public long recordingElapsedMillis;
    /**
     * The task ticking on timer. A non-null value means the duration display is active.
     */
    public ElapsedTimerTask elapsedTask;
    /**
     * Created in onResume and cancelled and cleared in onPause. A cancelled java.util.Timer cannot
     * accept new tasks, so it must be rebuilt before startRecordingTimer can schedule again.
     */
    public Timer timer;

    /**
     * Requested zoom, kept between 1.0 and maxZoom by zoomIn and zoomOut. For example, five zoomIn
     * steps of 0.2 take it from 1.0 to about 2.0.
     */
    public float zoomLevel;
    public final float zoomStep;
    public float lastZoom;
    /**
     * Digital scale applied to the preview matrix. zoomIn and zoomOut set it to zoomLevel, and
     * updateZoom may replace it with the part of the zoom the camera's own zoom does not cover.
     */
    public float zoomScale;
    // Max zoom level
    public final float maxZoom;

    // Constructor
    public CameraFragment() {
        // Current zoom level, e.g. 1x
        this.zoomLevel = 1.0f;
        // Starting equal to zoomLevel gives an identity scale until the first zoom change.
        zoomScale = zoomLevel;
        zoomStep = 0.2f;
        // The cast of this value to int, 45, is also used as the zoomProgress maximum in
        // onCreateView.
        maxZoom = 45.0f;
    }

    public final FocusTimer zoomTimer = new FocusTimer(this, 0);
    /**
     * Started by a long press on the zoom-in view and cancelled in onTouch on ACTION_UP or
     * ACTION_CANCEL. zoomOutTimer is handled the same way for the zoom-out view.
     */
    public final FocusTimer zoomInTimer = new FocusTimer(this, 2, 0);
    public final FocusTimer zoomOutTimer = new FocusTimer(this, 3, 0);

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            super.onAttach(context);
            // A context that is not a PrepareActivity throws here. The exception is caught and
            // reported, and activity stays null.
            this.activity = (PrepareActivity) context;

        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        try {
            // Only the first call inflates and wires everything. Later calls, after the view is
            // recreated, reuse the binding and only re-subscribe the observers below.
            if (binding == null) {

                // Data binding to layout
                binding = (CameraBaseBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                        inflater, com.mivino.thermalcamera.R.layout.fragment_main
                );
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
                // ViewModelFactory needs the Application. A detached fragment throws here, which
                // is caught, and then no view model is created.
                Activity hostActivity = getActivity();
                if (hostActivity == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                android.app.Application application = hostActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "application");
                if (this.activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                // Initialize the view model factory with the Application instance
                ViewModelFactory factory = new ViewModelFactory(
                        application, this.activity, 3
                );
                viewModel = (CaptureViewModel) (new ModelProvider(this, factory))
                        .get(CaptureViewModel.class);
                // This lets LiveData-backed expressions in the layout follow the fragment's
                // lifecycle.
                binding.setLifecycleOwner(this);

                // Bind the view model and request a rebind
                MainCameraBinding bindingImpl = (MainCameraBinding) binding;
                bindingImpl.viewModel = viewModel;
                // The dirty bit is set under the binding's own lock. The property-change
                // notification and requestRebind then make the layout expressions re-evaluate
                // against the new view model on the next rebind.
                synchronized (bindingImpl) {
                    bindingImpl.dirtyFlags |= 1L;
                }
                bindingImpl.notifyPropertyChanged(2);
                bindingImpl.requestRebind();

                // Initialize Compass View
                binding.compassView.setDegrees(0.0f);
                binding.compassView.setBackgroundColor(Color.TRANSPARENT);
                binding.compassView.setLineColor(Color.WHITE);
                binding.compassView.setTextColor(Color.WHITE);
                binding.compassView.setShowMarker(false);
                // The dial shows a 270-degree window in white on a transparent background,
                // starting at heading 0.
                binding.compassView.setRangeDegrees(270.0f);

                binding.recordImage.setOnLongClickListener(this);
                binding.settingsImage.setOnLongClickListener(this);
                binding.recordImage.setOnTouchListener(this);
                binding.settingsImage.setOnTouchListener(this);
                // The bar covers 1 to 45, the same range zoomIn and zoomOut clamp zoomLevel to, so
                // updateZoom can set progress from zoomLevel directly.
                binding.zoomProgress.setMin(1);
                binding.zoomProgress.setMax((int) maxZoom);

                // Created only here. onResume throws an uninitialized-property error if it is
                // null, so onCreateView must have succeeded before the first resume.
                orientationListener = new OrientationListener(this, this.getContext());
            }

            //Setup Observers
            this.viewModel.zoomInEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ControlActionLambda(this, 0), 2));
            this.viewModel.zoomOutEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ControlActionLambda(this, 1), 2));
            this.viewModel.galleryEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ControlActionLambda(this, 2), 2));
            this.viewModel.captureEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ControlActionLambda(this, 3), 2));
            this.viewModel.recordEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ControlActionLambda(this, 4), 2));
            this.viewModel.blackAndWhiteEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ControlActionLambda(this, 5), 2));
            this.viewModel.colorEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ControlActionLambda(this, 6), 2));

        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        return binding.mRoot;
    }

    /**
     * The order matters. setupPreview needs the loader, openCamera comes after the preview view is
     * handed to the loader, and initFilterChain comes after openCamera so updateZoom can read
     * camera parameters. Any throw skips every later step.
     */
    @Override
    public final void onResume() {
        try {
            // Marks the lifecycle callback as handled
            mCalled = true;
            if (this.taskInfoLiveData == null) {
                // The first resume subscribes to the activity's task-info LiveData using the
                // activity as lifecycle owner, then reads the screen size and loads the filter
                // icon. Later resumes skip this block.
                MutableLiveData taskInfo = this.activity.taskInfoChanged;
                if (taskInfo != null) {
                    this.taskInfoLiveData = taskInfo;
                    if (this.activity != null) {
                        taskInfo.observe(this.activity, this.taskInfoObserver);
                        this.updateScreenSize();
                        this.updateFilterIcon();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("taskInfoChanged");
                    throw null;
                }
            }

            // Made once. A later resume reuses it and only reopens the camera.
            if (this.cameraLoader == null) {
                if (this.activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                CameraLoader loader = new CameraLoader(this.activity);
                this.cameraLoader = loader;

            }

            OrientationEventListener listener = this.orientationListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orientationEventListener");
                throw null;
            } else {

                // On devices that cannot detect orientation, the listener is left disabled and the
                // rest of the setup still runs.
                if (listener.canDetectOrientation()) {
                    listener = this.orientationListener;
                    if (listener != null) {
                        listener.enable();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("orientationEventListener");

                    }
                }

                // Created once and pointed at the binding's compass views. Those stay valid
                // because the binding is never replaced.
                if (compassSensor == null) {
                    if (this.activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                        throw null;
                    }
                    CompassListener newCompass = new CompassListener(this.activity);
                    this.compassSensor = newCompass;
                    newCompass.compassView = binding.compassView;
                    newCompass.headingText = binding.headingText;
                    newCompass.headingUnitText = binding.headingUnitText;
                }

                // Needed again after every onPause, which cancels and clears the timer.
                if (this.timer == null) {
                    this.timer = new Timer();

                }

                // Runs before openCamera, so the loader already holds the new preview view when
                // the camera opens.
                this.setupPreview();

                CameraLoader loader = this.cameraLoader;
                if (loader != null) {
                    loader.openCamera();
                    CompassListener compass = this.compassSensor;

                    if (compass != null) {
                        // onPause unregisters both sensors with one call.
                        compass.sensorManager.registerListener(compass, compass.accelerometer, SensorManager.SENSOR_DELAY_GAME);
                        compass.sensorManager.registerListener(compass, compass.magnetometer, SensorManager.SENSOR_DELAY_GAME);

                        // If the camera failed to open, updateZoom inside this call returns early
                        // and the preview keeps its default scale.
                        this.initFilterChain();
                        // false means the thumbnail is refreshed without the fade animation.
                        this.updateThumbnail(false);


                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("compass");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                    throw null;
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }


    @Override
    public final void onPause() {
        try {
            // Marks the lifecycle callback as handled
            mCalled = true;
            // Recording is finished before the camera is released. The timer's thread ends here;
            // onResume makes a new timer.
            this.stopRecording();
            this.resetRecordingTimer();
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                currentTimer.cancel();
                this.timer = null;
            }

            // The preview callback is cleared before release so no frames are delivered to a
            // released camera. Clearing loader.camera makes getCamera return null, so updateZoom
            // does nothing until the camera is reopened.
            CameraLoader loader = this.cameraLoader;
            if (loader != null) {
                if (loader.camera != null) {
                    Camera camera = loader.camera;
                    Intrinsics.checkNotNull(camera);

                    camera.setPreviewCallback(null);
                    camera = loader.camera;
                    Intrinsics.checkNotNull(camera);

                    camera.release();
                    loader.camera = null;
                }
            }

            // The orientation listener is disabled here and re-enabled on resume only when the
            // device can detect orientation.
            OrientationEventListener listener = this.orientationListener;
            if (listener != null) {
                listener.disable();
            }

            CompassListener compass = this.compassSensor;
            if (compass != null) {
                compass.sensorManager.unregisterListener(compass);
            }

            GpuImageView imageView = this.gpuImageView;
            if (imageView != null) {
                // The old preview's surface is paused before its view is detached.
                imageView.surfaceView.onPause();
                GpuImageView currentView = this.gpuImageView;
                if (currentView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                    throw null;
                }

                ViewGroup container = binding.mainCameraLayout;
                // setupPreview adds a fresh GpuImageView on every onResume, so the old view is
                // removed here to keep only one in the container.
                container.removeView(currentView);

            }

            // Hidden so a leftover focus indicator is not visible when the fragment returns.
            binding.focusImage.setVisibility(View.GONE);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }

    }

    /**
     * Builds Pictures/<folder_name>/<millis>.mp4, for example 123456789.mp4 when the clock reads
     * 123456789. It returns null when the folder is missing and cannot be created, or on any
     * exception, so callers must handle null.
     */
    public final File createVideoFile() {
        try {
            String folderName = this.requireContext().getResources().getString(com.mivino.thermalcamera.R.string.folder_name);
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File folder = new File(picturesDir, folderName);
            // mkdirs runs only when the folder does not exist, so an existing folder is used as it
            // is.
            if (!folder.exists() && !folder.mkdirs()) {
                return null;
            }
            String timeStamp = String.valueOf(System.currentTimeMillis());
            return new File(folder.getPath() + File.separator + timeStamp + ".mp4");

        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        return null;
    }


    /**
     * The caller supplies the image row. It is inserted into the external images table, and
     * imageFile only gives the path for the media scan, whose result goes to a MediaScanListener.
     */
    public final void saveImageToGallery(File imageFile, ContentValues contentValues) {
        try {
            PrepareActivity prepareActivity = this.activity;
            if (prepareActivity != null) {
                ContentResolver contentResolver = prepareActivity.getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "contextPrepare.contentResolver");
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // Notify the media scanner about the new image file
                PrepareActivity scanContext = this.activity;
                if (scanContext != null) {
                    MediaScannerConnection.scanFile(scanContext, new String[]{imageFile.getAbsolutePath()}, null, new MediaScanListener());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }


    public final void addVideoToGallery(File videoFile) {
        try {
            ContentValues values = new ContentValues();
            // Title and description are both the app name. The bucket fields below come from
            // recordFile, while _data comes from the videoFile argument, so callers pass
            // recordFile to keep them matching, as stopRecording does.
            values.put("title", this.requireContext().getResources().getString(com.mivino.thermalcamera.R.string.app_name));
            values.put("description", this.requireContext().getResources().getString(com.mivino.thermalcamera.R.string.app_name));
            values.put("datetaken", System.currentTimeMillis());
            // If recordFile is null, this gives "null", but getName below then throws. The catch
            // reports it and nothing is inserted.
            String recordPath = String.valueOf(this.recordFile);
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");

            // Lowercasing with a fixed Locale.US keeps bucket_id the same on every device locale.
            // For example, "/Pictures/App/123.MP4" becomes "/Pictures/App/123.mp4", and its
            // String.hashCode is stored.
            recordPath = recordPath.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(recordPath, "this as java.lang.String).toLowerCase(locale)");
            values.put("bucket_id", recordPath.hashCode());

            String recordName = this.recordFile.getName();
            Intrinsics.checkNotNullExpressionValue(recordName, "recordFile!!.name");

            recordName = recordName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(recordName, "this as java.lang.String).toLowerCase(locale)");

            values.put("bucket_display_name", recordName);
            values.put("_data", videoFile.getAbsolutePath());

            PrepareActivity prepareActivity = this.activity;
            if (prepareActivity != null) {
                prepareActivity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // Notify the media scanner about the new video file

                MediaScannerConnection.scanFile(prepareActivity, new String[]{videoFile.getAbsolutePath()}, null, null);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }


    public final void updateThumbnail(boolean showAnimation) {
        try {
            // Index 0 holds the newest entry, because stopRecording inserts each finished
            // recording at the front. A null path means there is nothing to show.
            String latestPath = this.activity.getFileManager().pathAt(0);
            if (latestPath != null) {
                // With no recordings, the thumbnail keeps its layout space but is hidden.
                // Visibility is changed only when it differs.
                if (binding.cameraLayout.getVisibility() != View.VISIBLE) {
                    binding.cameraLayout.setVisibility(View.VISIBLE);
                }

                RequestManager requestManager = Glide.with(this.activity);

                // Load the latest recording as a drawable
                RequestBuilder requestBuilder = new RequestBuilder(requestManager.glide, requestManager,
                        Drawable.class, requestManager.context).load(latestPath);
                requestBuilder.into(binding.galleryImage);
            } else if (binding.cameraLayout.getVisibility() != View.INVISIBLE) {
                binding.cameraLayout.setVisibility(View.INVISIBLE);
            }

            // The fade takes viewAnim to full opacity over 200 ms with an accelerating curve.
            // AnimationListener receives the animation callbacks.
            if (showAnimation) {
                binding.viewAnim.animate().alpha(1.0f).setDuration(200L)
                        .setInterpolator(new AccelerateInterpolator())
                        .setListener(new AnimationListener(this)).start();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Returns null before the camera is opened and after onPause releases it. Only a missing
     * loader throws, and this method does not catch that, so the caller's catch block reports it.
     */
    public final Camera getCamera() {

        if (cameraLoader != null) {
            Camera cameraRef = cameraLoader.camera; // Access the camera object
            return cameraRef;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
            throw null;
        }
    }

    /**
     * Each call makes a new preview view. Index 0 puts it first among the container's children so
     * it is drawn beneath the other overlays. If the loader is missing, the view is still added
     * but not connected to the loader.
     */
    public final void setupPreview() {
        try {
            if (this.activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            GpuImageView imageView = new GpuImageView(this.activity);
            this.gpuImageView = imageView;

            // Add the GPUImageView to the preview container
            binding.mainCameraLayout.addView(this.gpuImageView, 0, new ContainerLayoutParams(-1, -1));

            CameraLoader loader = this.cameraLoader;
            if (loader != null) {
                GpuImageView previewView = gpuImageView;

                if (previewView != null) {
                    loader.previewView = previewView;
                    // Touches on the preview are handled by a PreviewTouchListener tied to this
                    // fragment.
                    previewView.setOnTouchListener(new PreviewTouchListener(this));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("cameraLoader");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void updateScreenSize() {
        try {
            DisplayMetrics metrics = new DisplayMetrics();


            Activity hostActivity = this.activity;
            if (hostActivity != null) {
                // Takes the pixel size of the default display. It is called only on the first
                // resume, so a later size change is not picked up here.
                hostActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

                this.screenWidth = metrics.widthPixels;
                this.screenHeight = metrics.heightPixels;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Builds scale, pass-through, LevelFilter(2, 0.0), LevelFilter(1, 1.0) and a new MovieWriter.
     * It differs from applyColorFilter only by the LevelFilter(2, 0.0) step, and it reuses
     * scaleFilter so the current zoom carries over.
     */
    public final void applyBlackAndWhiteFilter() {
        try {
            // Create a FilterGroup for Black and White
            LinkedList filters = new LinkedList();

            // Add filters to the group
            filters.add(this.scaleFilter);
            filters.add(new PassThroughFilter());
            filters.add(new LevelFilter(2, 0.0F));
            filters.add(new LevelFilter(1, 1.0F));

            // Initialize the movieWriterFilter and add it to the filter list
            this.movieWriterFilter = new MovieWriter();
            filters.add(this.movieWriterFilter);

            FilterGroup filterGroup = new FilterGroup(filters);

            GpuImageView imageView = gpuImageView;

            if (imageView != null) {
                imageView.setFilter(filterGroup);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Same chain as the black-and-white group without the LevelFilter(2, 0.0) step: scale,
     * pass-through, LevelFilter(1, 1.0) and a new MovieWriter.
     */
    public final void applyColorFilter() {
        try {
            // Create a FilterGroup for Color mode
            LinkedList filters = new LinkedList();

            // Add filters to the group
            filters.add(this.scaleFilter);
            filters.add(new PassThroughFilter());
            filters.add(new LevelFilter(1, 1.0F));


            // Initialize the movieWriterFilter and add it to the filter list
            this.movieWriterFilter = new MovieWriter();
            filters.add(this.movieWriterFilter);

            FilterGroup filterGroup = new FilterGroup(filters);

            GpuImageView imageView = gpuImageView;

            if (imageView != null) {
                imageView.setFilter(filterGroup);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * The mode string chooses which button is selected and which filter group is applied. A null
     * or unrecognised mode leaves the base chain from initFilterChain in place. Unlike
     * applyColorMode, it rebuilds the group without checking the current selection and does not
     * change the scale icon.
     */
    public final void updateFilterSelection() {
        try {
            String mode = this.activity.getConfigSettings().getColorMode();

            if (mode != null) {
                if (Intrinsics.areEqual(mode, "black_and_white")) {
                    binding.firstImage.setSelected(true);
                    binding.thirdImage.setSelected(false);
                    this.applyBlackAndWhiteFilter();
                } else if (Intrinsics.areEqual(mode, "color")) {
                    binding.firstImage.setSelected(false);
                    binding.thirdImage.setSelected(true);
                    this.applyColorFilter();
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Makes a new scaleFilter and a base chain of scale, LevelFilter(INITIAL_STATE, 0.0) and a new
     * MovieWriter. updateZoom then applies the current zoom to the new scaleFilter, and
     * updateFilterSelection may swap in a mode-specific group that reuses that same scaleFilter.
     */
    public final void initFilterChain() {
        try {
            // Initialize a new filter chain
            LinkedList filters = new LinkedList();

            // Initialize the scaleFilter
            this.scaleFilter = new ScaleFilter();

            // Initialize the LevelFilter
            LevelFilter levelFilter = new LevelFilter(INITIAL_STATE, 0.0F);

            // Add filters to the filter chain
            filters.add(this.scaleFilter);
            filters.add(levelFilter);

            this.movieWriterFilter = new MovieWriter();

            filters.add(this.movieWriterFilter);

            FilterGroup filterGroup = new FilterGroup(filters);

            GpuImageView imageView = gpuImageView;
            if (imageView != null) {
                imageView.setFilter(filterGroup);
                this.updateZoom();
                // Apply the filter for the selected colour mode
                this.updateFilterSelection();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }


    // Function to update the filter icon based on the selected mode
    public final void updateFilterIcon() {
        try {
            PrepareActivity prepareActivity = this.activity;

            // Only "black_and_white" and "color" change the icon. Any other value, or null, leaves
            // tempScaleImage as it is. A null activity throws here, and the catch reports it.
            String mode = prepareActivity.getConfigSettings().getColorMode();

            // Check the selected mode and update the icon accordingly
            if (mode != null) {
                int iconResource;
                if (Intrinsics.areEqual(mode, "black_and_white")) {
                    iconResource = com.mivino.thermalcamera.R.drawable.temp_scale_icon;


                    RequestBuilder blackAndWhiteRequest = Glide.with(prepareActivity).load(iconResource);

                    blackAndWhiteRequest.into(binding.tempScaleImage);
                } else if (Intrinsics.areEqual(mode, "color")) {


                    iconResource = com.mivino.thermalcamera.R.drawable.temp_scale_color_icon;


                    RequestBuilder colorRequest = Glide.with(prepareActivity).load(iconResource);

                    colorRequest.into(binding.tempScaleImage);
                }
            }

        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        if (v == null) {
            return false;
        } else {
            try {
                // Only the zoom-in and zoom-out ids start a repeating timer. Other views do
                // nothing.
                switch (v.getId()) {
                    case com.mivino.thermalcamera.R.id.mainZoomInImg:
                        zoomInTimer.start();
                        break;
                    case com.mivino.thermalcamera.R.id.mainZoomOutImg:
                        zoomOutTimer.start();
                        break;
                }

            } catch (Exception e) {
                CrashReporter.getInstance().report(e);
            }

            // Returning false reports the long click as not consumed.
            return false;
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        try {
            if (event != null) {
                // Lifting the finger, or losing the touch, cancels the timer that the long press
                // started.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (v != null) {
                        switch (v.getId()) {
                            case com.mivino.thermalcamera.R.id.mainZoomInImg:
                                zoomInTimer.cancel();
                                break;
                            case com.mivino.thermalcamera.R.id.mainZoomOutImg:
                                zoomOutTimer.cancel();
                                break;
                        }

                        // performClick is called for every view that gets an up or cancel, not
                        // only the zoom views.
                        v.performClick();
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
        // Returning false leaves the touch for the view's own handling.
        return false;
    }

    public final void startRecordingTimer() {
        try {
            binding.durationLayout.setVisibility(View.VISIBLE);


            // Any earlier task is cancelled so only one ticks at a time. A new task object is
            // needed because a java.util.TimerTask can be scheduled only once.
            TimerTask previousTask = this.elapsedTask;
            if (previousTask != null) {
                previousTask.cancel();
            }

            this.elapsedTask = new ElapsedTimerTask(this);
            Timer currentTimer = this.timer;
            if (currentTimer != null) {
                // The first tick comes after one second, then one tick every second. This throws
                // if called after onPause and before the next onResume, while timer is null.
                currentTimer.schedule(this.elapsedTask, 1000L, 1000L);

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timer");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }

    }

    public final void stopRecording() {
        try {
            // The isRecording guard means repeated calls, including the one from onPause, finish a
            // recording only once.
            if (!this.isRecording) {
                return;
            }

            binding.zoomImage.setSelected(false);
            // The flag is cleared before the rest of the work, so a second call returns at once
            // even if a later step throws.
            this.isRecording = false;


            MovieWriter writer = this.movieWriterFilter;
            if (writer != null) {
                // The stop is handed to the writer through runOnDraw instead of being called
                // directly, the same way updateZoom passes its matrix to the scale filter.
                writer.runOnDraw(new video.MovieStopTask(28, writer));
                if (this.activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                RecordedFileList recordedFiles = this.activity.getFileManager();
                File recorded = this.recordFile;
                Intrinsics.checkNotNull(recorded);

                try {

                    RecordedFile recordedFile = new RecordedFile();
                    recordedFile.path = recorded.toString();
                    // Putting the entry at the front is what lets updateThumbnail's pathAt(0) show
                    // this recording. A failure here goes to Crashlytics and does not stop the
                    // steps that follow.
                    recordedFiles.paths.add(0, recordedFile);

                } catch (Exception e) {
                    FirebaseCrashlytics crashlytics = Application.crashlytics;
                    if (crashlytics != null) {
                        crashlytics.recordException(e);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("crashlytics");
                        throw null;
                    }
                }

                (new FocusTimer(this, 1)).start();
                this.updateThumbnail(true);
                this.resetRecordingTimer();
                binding.cameraLayout.setEnabled(true);
                binding.firstImage.setEnabled(true);
                binding.thirdImage.setEnabled(true);

                recorded = this.recordFile;
                Intrinsics.checkNotNull(recorded);
                // The same recordFile both names the media-store bucket and supplies _data, so the
                // row describes one file.
                this.addVideoToGallery(recorded);
                if (this.activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                    throw null;
                }
                this.activity.enqueueTask();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mMovieWriter");
                throw null;
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    public final void resetRecordingTimer() {
        try {
            // With no task running, the duration display is left alone. This makes the call from
            // onPause harmless when nothing was recording.
            if (this.elapsedTask == null) {
                return;
            }

            // Resets the count to zero, shows "00:00:00" and hides the display before cancelling
            // the task. Cancelling the task leaves the timer usable for the next recording.
            this.recordingElapsedMillis = 0L;
            binding.durationText.setText("00:00:00");
            binding.durationLayout.setVisibility(View.GONE);


            TimerTask task = this.elapsedTask;
            Intrinsics.checkNotNull(task);
            task.cancel();
            this.elapsedTask = null;
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Saves the filtered preview as <millis>.jpg, for example 123456789.jpg, into the folder_name
     * folder. The orientation read at the moment of the call goes with it, and the
     * LatchReleaseListener is handed to SaveImageTask as its last argument.
     */
    public final void takePhoto() {

        try {
            String folderName = this.requireContext().getResources().getString(com.mivino.thermalcamera.R.string.folder_name);
            Intrinsics.checkNotNullExpressionValue(folderName, "getString(R.string.folder_name)");
            String fileName = System.currentTimeMillis() + ".jpg";
            GpuImageView imageView = this.gpuImageView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mGPUImageView");
                throw null;
            }

            int currentOrientation = this.orientation;



            LatchReleaseListener callback = new LatchReleaseListener(15, this);
            SaveImageTask saveImageTask = new SaveImageTask(imageView, folderName, fileName, currentOrientation, callback);
            saveImageTask.execute(new Void[0]);
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }

    }

    /**
     * Splits zoomLevel between the camera's zoom steps and digital scaling of the preview. With
     * ratios [100, 150, 200, 400] and zoomLevel 1.8, the loop stops at index 1 (1.5 to 2.0), so
     * the camera zooms to step 1 and zoomScale becomes 1.0. At zoomLevel 5.0, no pair brackets it,
     * so the index ends at 3 and zoomScale becomes 5.0 / 4.0 = 1.25.
     */
    public final void updateZoom() {
        try {
            if (this.getCamera() == null) {
                return;
            }

            Camera currentCamera = this.getCamera();
            Intrinsics.checkNotNull(currentCamera);
            Camera.Parameters p = currentCamera.getParameters();
            Intrinsics.checkNotNullExpressionValue(p, "getCamera()!!.parameters");
            if (p.isZoomSupported()) {

                // Devices supporting Zoom Ratios
                List<Integer> zoomRatios = p.getZoomRatios();
                // With no ratio list, the single entry 100 means the loop does not run. The index
                // stays 0, the last entry, and zoomScale becomes zoomLevel / 1.0, so all zoom is
                // digital.
                if (zoomRatios == null || zoomRatios.size() == 0) {
                    zoomRatios = new ArrayList<>();
                    zoomRatios.add(100);
                }

                // Get closest zoom index
                int index = 0;


                for (; index < zoomRatios.size() - 1; ++index) {
                    double ratio1 = zoomRatios.get(index) / 100.0D;
                    double ratio2 = zoomRatios.get(index + 1) / 100.0D;
                    // Both ends are inclusive, so a zoomLevel exactly on a ratio, such as 2.0 in
                    // the example, picks the lower index of the first pair that contains it.
                    if ((double) this.zoomLevel >= ratio1 && (double) this.zoomLevel <= ratio2) {

                        break;
                    }
                }

                // setParameters is called only when the step changes, which avoids resending
                // identical parameters on every zoom tick.
                if (p.getZoom() != index) {
                    p.setZoom(index);
                    Camera camera = this.getCamera();
                    Intrinsics.checkNotNull(camera);
                    camera.setParameters(p);
                }

                // Digital zoom scale
                if (index < zoomRatios.size() - 1) {
                    // Using Optical zoom, no digital scaling
                    zoomScale = 1.0F;
                } else {
                    // When Zoom is greater at max optical zoom, then use digital scaling
                    float ratio = zoomRatios.get(index) / 100.0F;
                    zoomScale = zoomLevel / ratio;
                }

            }

            //Adjust Preview
            float[] scaleMatrix = new float[16];
            Matrix.setIdentityM(scaleMatrix, 0);


            Matrix.scaleM(scaleMatrix, 0, zoomScale, zoomScale, zoomScale);


            scaleFilter.scaleMatrix = scaleMatrix;

            // The matrix is stored on the filter and also queued through runOnDraw with the
            // filter's matrixLocation. This throws if initFilterChain has not yet created
            // scaleFilter.
            scaleFilter.runOnDraw(new ScaleMatrixTask(scaleFilter, scaleFilter.matrixLocation, scaleMatrix, 10));
            binding.zoomProgress.setProgress(zoomLevel);
            // The label truncates, so a zoomLevel of 2.8 shows "2x".
            binding.zoomProgressText.setText(String.format(Locale.US, "%dx", ((int) zoomLevel)));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Reads the stored colour mode and, when the matching button is not yet selected, switches the
     * button selection, the scale icon and the filter group together. A null mode, or a mode whose
     * button is already selected, does nothing.
     */
    public static final void applyColorMode(CameraFragment fragment) {
        try {

            PrepareActivity prepareActivity = fragment.activity;
            if (prepareActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contextPrepare");
                throw null;
            }
            String mode = prepareActivity.getConfigSettings().getColorMode();
            if (mode == null) {
                return;
            }

            if (Intrinsics.areEqual(mode, "black_and_white")) {
                // This acts only when the selected button differs from the stored mode, so a
                // repeated event does not rebuild the filter group. It also sets the scale icon
                // that updateFilterIcon sets on onResume.
                if (!fragment.binding.firstImage.isSelected()) {
                    fragment.binding.firstImage.setSelected(true);
                    fragment.binding.thirdImage.setSelected(false);

                    Glide.with(prepareActivity)
                            .load(com.mivino.thermalcamera.R.drawable.temp_scale_icon)
                            .into(fragment.binding.tempScaleImage);
                    fragment.applyBlackAndWhiteFilter();
                }
            } else if (Intrinsics.areEqual(mode, "color") && !fragment.binding.thirdImage.isSelected()) {
                fragment.binding.firstImage.setSelected(false);
                fragment.binding.thirdImage.setSelected(true);
                Glide.with(prepareActivity)
                        .load(com.mivino.thermalcamera.R.drawable.temp_scale_color_icon)
                        .into(fragment.binding.tempScaleImage);
                fragment.applyColorFilter();
            }
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }

    /**
     * Adds zoomStep and clamps at maxZoom. For example, 44.9 plus 0.2 gives 45.1, which becomes
     * 45.0. zoomScale is reset to zoomLevel so updateZoom starts from full digital scaling and
     * then lowers it when the camera supports zoom.
     */
    public static final void zoomIn(CameraFragment fragment) {

        try {

            fragment.zoomLevel += fragment.zoomStep;

            if (fragment.zoomLevel > fragment.maxZoom) {
                fragment.zoomLevel = fragment.maxZoom;
            }

            fragment.zoomScale = fragment.zoomLevel;


            fragment.updateZoom();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }



    /**
     * Subtracts zoomStep and clamps at 1.0. For example, 1.1 minus 0.2 gives 0.9, which becomes
     * 1.0. zoomScale then follows zoomLevel, as in zoomIn.
     */
    public static final void zoomOut(CameraFragment fragment) {

        try {

            fragment.zoomLevel -= fragment.zoomStep;

            if (fragment.zoomLevel < 1.0F) {
                fragment.zoomLevel = 1.0F;
            }

            fragment.zoomScale = fragment.zoomLevel;
            fragment.updateZoom();
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }




}
