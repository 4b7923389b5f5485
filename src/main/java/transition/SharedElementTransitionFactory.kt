package transition

import android.content.Context
import android.transition.Transition
import android.transition.TransitionInflater

/**
 * Builds the transition that moves shared elements (the logo and the app name) into place.
 */
class SharedElementTransitionFactory(private val context: Context) {
    fun getTransitionSet(): Transition =
        TransitionInflater.from(context).inflateTransition(android.R.transition.move)
}
