package app.account

import android.webkit.WebView

/**
 * A form on a payment web page (the bank's OTP page) that the app fills by script: [scriptMap]
 * holds the page's "functionStart" and "functionEnd" wrappers, and the watcher of the typed value
 * (MultiTextWatcher, kind 2) runs the wrapped field script in [webView].
 */
class WebFormFiller(val webView: WebView, val scriptMap: Map<String, Any?>)
