package androidx.core.view;

import android.view.View;

import androidx.core.graphics.Insets;

import java.lang.reflect.Method;

/**
 * Glue in androidx.core.view: tells the insets animation callbacks of a view and its children
 * that the animation starts, through the library's own dispatch (private to its pre-API-30
 * implementation, so it is looked up by name). The bounds run from no insets to the view's
 * current root insets of the animated types.
 */
public final class InsetsAnimationStart {
    private InsetsAnimationStart() {
    }

    public static void dispatch(View view, WindowInsetsAnimationCompat animation) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        Insets upper = insets == null ? Insets.NONE : insets.getInsets(animation.getTypeMask());
        try {
            Method dispatchOnStart = Class.forName(WindowInsetsAnimationCompat.class.getName() + "$Impl21")
                    .getDeclaredMethod("dispatchOnStart", View.class, WindowInsetsAnimationCompat.class,
                            WindowInsetsAnimationCompat.BoundsCompat.class);
            dispatchOnStart.setAccessible(true);
            dispatchOnStart.invoke(null, view, animation,
                    new WindowInsetsAnimationCompat.BoundsCompat(Insets.NONE, upper));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
