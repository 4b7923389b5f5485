/*
 * Runnable that starts one of two animator sets from a search animation helper, chosen by type.
 * Type 0 starts the set from d(true); any other type first shifts the helper's view one full
 * height down and then starts the set from h(true).
 */
package app.search.ui;

import android.animation.AnimatorSet;
import android.view.View;

import com.google.android.material.search.c_2;
import com.google.android.material.search.e_2;
import com.google.android.material.search.g_2;

public final class AnimationStarter implements Runnable {

    public final int type;
    public final g_2 animationHelper;

    public AnimationStarter(g_2 animationHelper, int i) {
        this.type = i;
        this.animationHelper = animationHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                g_2 animationHelper = this.animationHelper;
                // The listener is added before start() so that it is registered for every callback
                // of the run, including the start event.
                AnimatorSet animatorSet = animationHelper.d(true);
                animatorSet.addListener(new c_2(animationHelper));
                animatorSet.start();
                return;
            default:
                g_2 animationHelper2 = this.animationHelper;
                // Start from one full height below before animating in
                View view = animationHelper2.c;
                view.setTranslationY(view.getHeight());
                // The translation must be set before h(true) builds the set, so the animation
                // begins from the offset position.
                AnimatorSet animatorSet2 = animationHelper2.h(true);
                animatorSet2.addListener(new e_2(animationHelper2));
                animatorSet2.start();
                return;
        }
    }
}
