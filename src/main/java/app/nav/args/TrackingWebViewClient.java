/*
 * WebViewClient that reports page start, commit and finish to TrackingView.updatePageState, each
 * time with a freshly computed fallback flag and the stored statement. It also marks the view
 * loaded when a page finishes. Every URL the page navigates to stays inside the WebView.
 */
package app.nav.args;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement;
import com.jallarel.app.view.ViewUtils;
import com.jallarel.app.view.order.TrackingView;

// The fallback view applies when the statement asks for it or has no tracking URL.
public final class TrackingWebViewClient extends WebViewClient {
    public final TrackingView trackingView;
    /**
     * May be null. A null statement makes the fallback flag false without any lookup.
     */
    public final TrackingUrlStatement statement;

    public TrackingWebViewClient(TrackingView trackingView, TrackingUrlStatement trackingUrlStatement) {
        this.trackingView = trackingView;
        this.statement = trackingUrlStatement;
    }

    @Override
    public final void onPageCommitVisible(WebView webView, String str) {
        TrackingView trackingView = this.trackingView;
        TrackingUrlStatement trackingUrlStatement = this.statement;
        // The flag is recomputed on each call. It is true when the statement asks for fallback, or
        // when the statement found by the tracking args' source and key has an empty track URL.
        // Here updatePageState runs before the default handling.
        TrackingView.updatePageState(trackingView, webView, trackingUrlStatement != null && (trackingUrlStatement.getToFallback() || ViewUtils.findStatement(trackingView.getTrackingArgs().source, trackingView.getTrackingArgs().key).getTrackUrl().length() == 0), trackingUrlStatement);
        super.onPageCommitVisible(webView, str);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // The default handling runs first here, the reverse of the other two callbacks.
        super.onPageFinished(webView, str);
        TrackingView trackingView = this.trackingView;
        // isLoaded is set even when webView is null, though the page state is updated only for
        // a real view.
        trackingView.setLoaded(true);
        if (webView != null) {
            TrackingUrlStatement trackingUrlStatement = this.statement;
            boolean useFallback = trackingUrlStatement != null && (trackingUrlStatement.getToFallback() || ViewUtils.findStatement(trackingView.getTrackingArgs().source, trackingView.getTrackingArgs().key).getTrackUrl().length() == 0);
            // Same fallback rule as in onPageCommitVisible, applied after the loaded flag is set.
            TrackingView.updatePageState(trackingView, webView, useFallback, trackingUrlStatement);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        TrackingView trackingView = this.trackingView;
        TrackingUrlStatement trackingUrlStatement = this.statement;
        TrackingView.updatePageState(trackingView, webView, trackingUrlStatement != null && (trackingUrlStatement.getToFallback() || ViewUtils.findStatement(trackingView.getTrackingArgs().source, trackingView.getTrackingArgs().key).getTrackUrl().length() == 0), trackingUrlStatement);
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        // Returning false lets the WebView load every requested URL itself rather than handing it
        // to another app.
        return false;
    }
}
