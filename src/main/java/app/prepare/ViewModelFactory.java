/*
 * Builds the ViewModel for one screen, chosen by the kind given at construction: 0 ThemeViewModel,
 * 1 ActionViewModel, 2 GalleryViewModel, 3 CaptureViewModel, 4 PermissionsViewModel, 5
 * PhotoViewModel, and any other value FirstPageViewModel. Each model receives the same Application
 * and PrepareActivity stored here. The one-argument create checks the requested class against the
 * kind's model and builds a fresh instance. The form with CreationExtras passes through to the
 * interface default.
 */
package app.prepare;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.provider.ModelProvider;

import kotlin.jvm.internal.Intrinsics;
import com.mivino.thermalcamera.PrepareActivity;

import app.viewmodel.ActionViewModel;

import app.camera.CaptureViewModel;

import firstpage.FirstPageViewModel;

import gallery.GalleryViewModel;

import permissions.PermissionsViewModel;

import app.photoview.PhotoViewModel;

public final class ViewModelFactory implements ModelProvider.Factory {

    /**
     * Values outside 0 to 5, negatives included, all select FirstPageViewModel.
     */
    public final int kind;

    public final Application app;

    public final PrepareActivity activity;

    public ViewModelFactory(Application app, PrepareActivity activity, int kind){
        this.kind = kind;
        // Every branch does the same work, and each must still assign both final fields, because
        // Java requires a final field to be set exactly once on every path through the
        // constructor.
        switch (kind){
            case 0:
                // Only activity is checked; a null app is stored as it is.
                Intrinsics.checkNotNullParameter(activity, "context");
                this.app = app;
                this.activity = activity;
                break;

            case 1:
                Intrinsics.checkNotNullParameter(activity, "context");
                this.app = app;
                this.activity = activity;
                break;

            case 2:
                Intrinsics.checkNotNullParameter(activity, "context");
                this.app = app;
                this.activity = activity;
                break;

            case 3:
                Intrinsics.checkNotNullParameter(activity, "context");
                this.app = app;
                this.activity = activity;
                break;

            case 4:
                Intrinsics.checkNotNullParameter(activity, "context");
                this.app = app;
                this.activity = activity;
                break;

            case 5:
                Intrinsics.checkNotNullParameter(activity, "context");
                this.app = app;
                this.activity = activity;
                break;

            default:
                Intrinsics.checkNotNullParameter(activity, "context");
                this.app = app;
                this.activity = activity;
        }
    }

    /**
     * When the requested class does not fit, this throws IllegalArgumentException rather than
     * returning null; a non-null check on cls runs first in each branch.
     */
    @Override
    public final ViewModel create(Class cls) {
        switch (kind){
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                // The test passes for the model's own class or any supertype. With kind 0, asking
                // for ViewModel.class or AndroidViewModel.class yields a ThemeViewModel, while
                // asking for GalleryViewModel.class throws.
                if (!cls.isAssignableFrom(ThemeViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                // No instance is kept, so every call builds a new model.
                return new ThemeViewModel(app, activity);

            case 1:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(ActionViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new ActionViewModel(app, activity);

            case 2:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(GalleryViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new GalleryViewModel(app, activity);

            case 3:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(CaptureViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new CaptureViewModel(app, activity);

            case 4:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(PermissionsViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new PermissionsViewModel(app, activity);

            case 5:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(PhotoViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new PhotoViewModel(app, activity);

            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                if (!cls.isAssignableFrom(FirstPageViewModel.class)) {
                    throw new IllegalArgumentException("Unknown ViewModel class");
                }
                return new FirstPageViewModel(app, activity);
        }
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        // Every kind delegates the same way, to the factory's default form with extras.
        switch (kind) {
            case 0:
                return ModelProvider.Factory.super.create(cls, extras);

            case 1:
                return ModelProvider.Factory.super.create(cls, extras);

            case 2:
                return ModelProvider.Factory.super.create(cls, extras);

            case 3:
                return ModelProvider.Factory.super.create(cls, extras);

            case 4:
                return ModelProvider.Factory.super.create(cls, extras);

            case 5:
                return ModelProvider.Factory.super.create(cls, extras);

            default:
                return ModelProvider.Factory.super.create(cls, extras);
        }
    }
}
