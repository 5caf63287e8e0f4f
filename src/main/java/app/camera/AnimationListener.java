/*
 * Animator listener that, when the owning fragment's animation ends, hides the binding's animation
 * view by setting its alpha to zero. Start, repeat and cancel only check their argument for null.
 */
package app.camera;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.CameraBaseBinding;

public final class AnimationListener implements Animator.AnimatorListener {

    public final CameraFragment owner;



    public AnimationListener(final CameraFragment owner){this.owner=owner;}


    @Override
    public final void onAnimationCancel(final Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");

        final CameraBaseBinding binding = this.owner.binding;
        // The binding is read when the animation ends, not at construction, so an unset binding
        // raises an uninitialized-property exception here.
        if(binding==null) {Intrinsics.throwUninitializedPropertyAccessException("binding");throw null;}
        binding.viewAnim.setAlpha(0f);
    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public final void onAnimationStart(final Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
