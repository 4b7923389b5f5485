package transitions

import android.content.Context
import android.transition.Transition
import android.transition.TransitionInflater

/** The move transition of the shared logo and app name between the intro and login screens. */
class SharedElementTransitionFactory(private val context: Context) {
    fun create(): Transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
}
