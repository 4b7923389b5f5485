/*
 * Drives a PopupView through a page load by calling PopupView.loadWebViewDelayed with the WebView
 * at three points: page start, commit-visible and finish. onPageFinished also sets
 * popupView.urlLoaded to true before that call.
 */
package app.group.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallarel.app.view.group.PopupView;

public final class PopupWebViewClient extends WebViewClient {
    public final PopupView popupView;

    public PopupWebViewClient(PopupView component) {
        this.popupView = component;
    }

    @Override  
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load each navigation itself.
        return false;
    }

    @Override  
    public final void onPageCommitVisible(WebView view, String url) {
        PopupView.loadWebViewDelayed(popupView, view);
        super.onPageCommitVisible(view, url);
    }

    @Override  
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        PopupView popupView = this.popupView;
        // The flag is set even when webView is null; only the delayed load is skipped then.
        popupView.urlLoaded = true;
        if (webView != null) {
            PopupView.loadWebViewDelayed(popupView, webView);
        }
    }

    @Override  
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        PopupView.loadWebViewDelayed(popupView, view);
        super.onPageStarted(view, url, favicon);
    }
}
