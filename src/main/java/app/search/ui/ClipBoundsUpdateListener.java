package app.search.ui;

import I4.a_2;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.g_2;

/**
 * Animator update listener that reshapes a rounded, clippable layout on each frame. For every
 * frame it takes the animated fraction and the two stored end values, passes all three to a_2.a,
 * and applies the result together with the fixed clip rectangle to the layout the helper holds.
 */
public final class ClipBoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final float startValue;
    public final float endValue;
    public final Rect clipBounds;
    public final g_2 animationHelper;

    /**
     * The rectangle is stored by reference, so changing it after construction alters the bounds
     * used on later frames.
     */
    public ClipBoundsUpdateListener(g_2 animationHelper, float f, float f2, Rect rect) {
        this.animationHelper = animationHelper;
        this.startValue = f;
        this.endValue = f2;
        this.clipBounds = rect;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        g_2 animationHelper = this.animationHelper;
        // getClass() is called only so that a null helper throws NullPointerException here instead
        // of further down.
        animationHelper.getClass();
        // The fraction is taken after the animator's interpolator has been applied, and normally
        // runs from 0 at the start to 1 at the end.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        float f2 = this.startValue;
        float f3 = this.endValue;
        float lerp = a_2.a(f2, f3, animatedFraction);
        ClippableRoundedCornerLayout clippableRoundedCornerLayout = animationHelper.c;
        // Another getClass() call used as a null check on the layout before it is used.
        clippableRoundedCornerLayout.getClass();
        Rect rect = this.clipBounds;
        // The same rectangle is used on every frame, so only the value computed from the fraction
        // changes during the animation.
        clippableRoundedCornerLayout.a(rect.left, rect.top, rect.right, rect.bottom, lerp);
    }
}
