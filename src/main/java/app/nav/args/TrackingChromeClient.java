/*
 * WebChromeClient whose alert handling defers to the default in every case; with type 1 it also
 * logs the page's alert message first.
 */
package app.nav.args;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import navigation.NavControllerHelper;

public final class TrackingChromeClient extends WebChromeClient {
    public final int alertType;

    public TrackingChromeClient(int i) {
        this.alertType = i;
    }

    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // Both branches return the default result, so alertType changes only whether the message
        // is logged.
        if (this.alertType == 1) {
            NavControllerHelper.log("JavaScript Alert " + str);
            return super.onJsAlert(webView, str, str2, jsResult);
        }
        return super.onJsAlert(webView, str, str2, jsResult);
    }
}
