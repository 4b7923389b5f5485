/*
 * Reveals a popup's web view in two steps once its URL has loaded. Mode 0 checks urlLoaded and, if
 * it is set, posts a mode 1 runnable to the main thread 500 ms later; if not, it does nothing and
 * nothing retries. Mode 1 hides the progress frame and shows the web view, skipping either one
 * that is null.
 */
package app.group.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.jallarel.app.view.group.PopupView

class PopupRunnable(
    val popupView: PopupView,
    val webView: WebView?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (popupView.urlLoaded) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(PopupRunnable(popupView, webView, 1), 500)
                }
            }
            else -> {
                val progressBar: View? = popupView._progressViewBinding.progressFrame
                progressBar?.visibility = View.GONE
                webView?.visibility = View.VISIBLE
            }
        }
    }
}
