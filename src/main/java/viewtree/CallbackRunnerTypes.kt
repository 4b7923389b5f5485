package viewtree

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.ref.WeakReference

/*
 * Library-internal types that CallbackRunner names from this package (ViewTreeCollector, ViewTreeWalker, ViewEventLogger); see CallbackRunnerGlue.kt.
 */

/** The view tree indexer of an activity. */
interface ViewTreeCollector {
    val activityRef: WeakReference<*>
}

object ViewTreeWalker {
    /** [root] and every view under it. */
    fun walk(root: View): ArrayList<View> {
        val views = ArrayList<View>()
        views.add(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) views.addAll(walk(root.getChildAt(i)))
        }
        return views
    }

    fun textOf(view: View): String = (view as? TextView)?.text?.toString() ?: ""
}

object ViewEventLogger {
    /** Notes [view] of [activityName]'s screen, under its text, as indexed. */
    fun attach(view: View, root: View, activityName: String) {
        Log.d("ViewEventLogger", activityName + ": " + ViewTreeWalker.textOf(view))
    }
}
