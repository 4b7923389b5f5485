package viewfinder

import android.app.Activity
import android.view.View

/*
 * Library-internal types that CallbackRunner names from this package (ActivityViewFinder); see CallbackRunnerGlue.kt.
 */

object ActivityViewFinder {
    fun findRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}
