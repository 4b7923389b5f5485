/*
 * inflate creates the tracking layout detached and passes its root to bind, which looks up each
 * required view by id and wraps the progress view in its own binding.
 */
package androidx.appcompat.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.R

/** Binding of fragment_tracking_view (TrackingView): the courier's page in a web view, the tracking summary and its link, and the progress view. */
class TrackingBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val webView: WebView,
    val trackingInfoText: TextView,
    val trackingLink: TextView,
    val progress: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): TrackingBinding {
            // Throws with the id's resource name when a view is absent, so a layout lacking one
            // fails at bind time, not at first use.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return TrackingBinding(
                root,
                find(R.id.toolbar),
                find(R.id.webView),
                find(R.id.trackingInfoText),
                find(R.id.trackingLink),
                ProgressViewBinding.bind(find(R.id.progress_view_bind)),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TrackingBinding {
            // Inflated unattached so the root gets layout params from parent without being added
            // yet.
            val root = inflater.inflate(R.layout.fragment_tracking_view, parent, false)
            // A null parent with attachToParent true adds nothing; the root is still bound.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
