package app.account

import android.webkit.WebView

/**
 * Fills a bank page's form from the payment assist: each script runs in [webView] between the
 * page's functionStart and functionEnd entries of [scriptMap] (MultiTextWatcher types 2 and 3).
 */
class WebFormFiller(val webView: WebView, val scriptMap: Map<String, Any?>, val fieldsScript: String?)
