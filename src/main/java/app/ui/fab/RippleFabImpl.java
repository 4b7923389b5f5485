/*
 * Floating action button behaviour that uses platform elevation, StateListAnimator and
 * RippleDrawable instead of a drawn compat shadow. setElevations installs a state list animator
 * that sets elevation and translation Z for the pressed, focused, hovered, resting and empty
 * states; on API 21 it skips the animator, and onDrawableStateChanged sets the same values
 * directly. createBackground builds the shape drawable, an optional border layer and the ripple
 * around them, and setRippleColor recolours that ripple later. getPadding and
 * requiresShadowPadding test the same two conditions: the y flag on helplineMenu.button, or compat
 * padding on a button smaller than minSize.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import app.helpline.HelplineMenuBinding;
import app.misc.MaterialShapeDrawable;
import app.misc.ShapeAppearanceModel;
import app.ui.ripple.RippleUtils;

public final class RippleFabImpl extends FloatingActionButtonImpl {

    /**
     * The animator this class installed last. setElevations rebuilds only while the button still
     * carries it, so an animator set on the button from outside is left alone; it starts as null,
     * which matches a button that has no animator.
     */
    public StateListAnimator elevationAnimator;

    public RippleFabImpl(FloatingActionButton button, HelplineMenuBinding helplineMenu) {
        super(button, helplineMenu);
    }

    /**
     * Shadows come from the view's own elevation, so there is no compat shadow to update.
     */
    @Override
    public final void onCompatShadowChanged() {
        // Ignore compat shadow
    }

    @Override
    public final void onPreDraw() {
        // No op
    }

    /**
     * True when helplineMenu.button's y flag is set, or when compat padding is on and the button
     * is smaller than minSize, for example a size of 40 with minSize 48.
     */
    @Override
    public final boolean requiresShadowPadding() {
        return ((FloatingActionButton) helplineMenu.button).y
                || (compatPadding && button.getSizeDimension() < minSize);
    }

    @Override
    public final void setElevations(
            float elevation,
            float hoveredFocusedTranslationZ,
            float pressedTranslationZ
    ) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 21 the animator path is skipped; refreshing the drawable state runs
        // onDrawableStateChanged, which sets elevation by hand.
        if (sdkInt == Build.VERSION_CODES.LOLLIPOP) {
            button.refreshDrawableState();
        } else if (button.getStateListAnimator() == elevationAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();

            // StateListAnimator uses the first state spec that matches, so pressed is added first
            // and wins over focus or hover when both apply.
            stateListAnimator.addState(
                    PRESSED_STATE,
                    createElevationAnimator(elevation, pressedTranslationZ)
            );

            stateListAnimator.addState(
                    FOCUSED_STATE,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ)
            );

            stateListAnimator.addState(
                    HOVERED_STATE,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ)
            );

            stateListAnimator.addState(
                    HOVERED_FOCUSED_STATE,
                    createElevationAnimator(elevation, hoveredFocusedTranslationZ)
            );

            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList<>();
            // In the resting state, elevation jumps at once and translation Z then eases to 0 over
            // 100 ms. On API 22 to 24, an extra 100 ms step that animates translation Z to its
            // current value runs first, holding it before the drop.
            animators.add(
                    ObjectAnimator.ofFloat(button, "elevation", new float[]{elevation}).setDuration(0));
            if (sdkInt >= 22 && sdkInt <= 24) {
                animators.add(ObjectAnimator
                        .ofFloat(button, View.TRANSLATION_Z, new float[]{button.getTranslationZ()})
                        .setDuration(100));
            }

            animators.add(
                    ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, new float[]{0}).setDuration(100));
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(ANIMATION_INTERPOLATOR);
            stateListAnimator.addState(RESTING_STATE, set);

            // Added last, so it applies only when no earlier spec matches; it sets both elevation
            // and translation Z to 0.
            stateListAnimator.addState(
                    EMPTY_STATE,
                    createElevationAnimator(0, 0)
            );

            elevationAnimator = stateListAnimator;
            button.setStateListAnimator(stateListAnimator);
        }
        // Padding is updated after the animator change only when shadow padding is needed.
        if (requiresShadowPadding()) {
            updatePadding();
        }
    }

    @Override
    public final void onDrawableStateChanged(int[] state) {
        // Only API 21 uses this path, because other levels animate these values through the state
        // list animator. A disabled button gets 0 for both values. An enabled button gets the base
        // elevation, with translation Z chosen in priority order: pressed, then focused or
        // hovered, then 0.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (button.isEnabled()) {
                button.setElevation(elevation);
                if (button.isPressed()) {
                    button.setTranslationZ(pressedTranslationZ);
                } else if (button.isFocused() || button.isHovered()) {
                    button.setTranslationZ(hoveredFocusedTranslationZ);
                } else {
                    button.setTranslationZ(0);
                }
            } else {
                button.setElevation(0);
                button.setTranslationZ(0);
            }
        }
    }

    @Override
    public final void createBackground(
            ColorStateList backgroundTint,
            PorterDuff.Mode backgroundTintMode,
            ColorStateList rippleColor,
            int borderWidth
    ) {
        shapeDrawable = createShapeDrawable();
        shapeDrawable.setTintList(backgroundTint);
        // A null tint mode keeps the drawable's current mode.
        if (backgroundTintMode != null) {
            shapeDrawable.setTintMode(backgroundTintMode);
        }
        shapeDrawable.initializeElevationOverlay(button.getContext());
        Drawable shapeDrawable = this.shapeDrawable;

        // A positive border width puts a BorderDrawable under the shape, since LayerDrawable draws
        // its first layer at the bottom; a zero or negative width drops any previous border
        // drawable.
        if (borderWidth > 0) {
            Context context = button.getContext();
            ShapeAppearanceModel shapeAppearanceModel =
                    this.shapeAppearance;
            BorderDrawable borderDrawable =
                    new BorderDrawable(Objects.requireNonNull(shapeAppearanceModel));
            int strokeColorOuter = ContextCompat.getColor(
                    context,
                    R.color.design_fab_stroke_top_outer_color);
            int strokeColorInner = ContextCompat.getColor(
                    context,
                    R.color.design_fab_stroke_top_inner_color
            );
            int strokeColorInnerBottom = ContextCompat.getColor(
                    context,
                    R.color.design_fab_stroke_end_inner_color
            );
            int strokeColorOuterBottom = ContextCompat.getColor(
                    context,
                    R.color.design_fab_stroke_end_outer_color
            );
            borderDrawable.topOuterStrokeColor = strokeColorOuter;
            borderDrawable.topInnerStrokeColor = strokeColorInner;
            borderDrawable.bottomInnerStrokeColor = strokeColorInnerBottom;
            borderDrawable.bottomOuterStrokeColor = strokeColorOuterBottom;
            float width = (float) borderWidth;
            // For example, a border width of 3 gives a stroke width of about 4.0.
            if (borderDrawable.borderWidth != width) {
                borderDrawable.borderWidth = width;
                // The stroke is drawn slightly wider than the border width.
                borderDrawable.paint.setStrokeWidth(width * 1.3333F);
                borderDrawable.invalidateShader = true;
                borderDrawable.invalidateSelf();
            }
            // Takes the current border tint from backgroundTint for the drawable's present state,
            // falling back to the previous value when no state matches; a null tint keeps the old
            // colour.
            if (backgroundTint != null) {
                borderDrawable.currentBorderTintColor = backgroundTint.getColorForState(
                        borderDrawable.getState(),
                        borderDrawable.currentBorderTintColor
                );
            }
            borderDrawable.borderTint = backgroundTint;
            borderDrawable.invalidateShader = true;
            borderDrawable.invalidateSelf();
            this.borderDrawable = borderDrawable;
            Drawable[] layers = new Drawable[]{
                    Objects.requireNonNull(this.borderDrawable),
                    Objects.requireNonNull(shapeDrawable)
            };
            shapeDrawable = new LayerDrawable(layers);
        } else {
            borderDrawable = null;
        }

        ColorStateList rippleColorSanitized = RippleUtils.sanitizeColor(rippleColor);
        // The ripple wraps either the shape alone or the border-and-shape layers, with a null
        // mask, so the ripple is masked by that content.
        rippleDrawable = new RippleDrawable(rippleColorSanitized, shapeDrawable, null);
        contentBackground = rippleDrawable;
    }

    @Override
    public final void setRippleColor(ColorStateList rippleColor) {
        // After createBackground the field holds a RippleDrawable, so the colour changes in place;
        // before that, the superclass handles the call.
        if (rippleDrawable instanceof RippleDrawable) {
            ((RippleDrawable) rippleDrawable).setColor(RippleUtils.sanitizeColor(rippleColor));
        } else {
            super.setRippleColor(rippleColor);
        }
    }

    @Override
    public final float getElevation() {
        // Elevation is kept on the view itself here, so it is read back from the button.
        return button.getElevation();
    }

    @Override
    public final void onAttachedToWindow() {
        // Padding is recalculated each time the button is attached to a window.
        updatePadding();
    }

    @Override
    public final void getPadding(Rect rect) {
        if (((FloatingActionButton) helplineMenu.button).y) {
            super.getPadding(rect);
        } else if (compatPadding && button.getSizeDimension() < minSize) {
            // Puts half the shortfall on each side, using integer division: minSize 48 with size
            // 40 gives 4, and with size 41 gives 3.
            int minOffset = (minSize - button.getSizeDimension()) / 2;
            rect.set(minOffset, minOffset, minOffset, minOffset);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    /**
     * Sets elevation instantly and, starting at the same moment through with(), animates
     * translation Z to the given value over 100 ms, both under ANIMATION_INTERPOLATOR. The second
     * parameter serves as the target for pressed, hovered and focused states alike.
     */
    public final AnimatorSet createElevationAnimator(float elevation, float pressedTranslationZ) {
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(
                ObjectAnimator.ofFloat(button, "elevation", new float[]{elevation}).setDuration(0)
        );
        builder.with(
                ObjectAnimator
                        .ofFloat(
                                button,
                                View.TRANSLATION_Z,
                                new float[]{pressedTranslationZ}
                        ).setDuration(100)
        );
        set.setInterpolator(ANIMATION_INTERPOLATOR);
        return set;
    }

    /**
     * Builds a new FabShapeDrawable from the current shapeAppearance on every call;
     * createBackground stores the result in shapeDrawable.
     */
    public final MaterialShapeDrawable createShapeDrawable() {
        ShapeAppearanceModel shapeAppearanceModel = shapeAppearance;
        return new FabShapeDrawable(shapeAppearanceModel);
    }
}
