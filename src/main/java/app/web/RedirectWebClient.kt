package app.web

import android.webkit.WebView
import android.webkit.WebViewClient

/** The web client of a redirect page; [customWebView] is the page's view, hosted by the activity that closes when the redirect ends. */
class RedirectWebClient(val customWebView: WebView) : WebViewClient()
