package com.paytm.pgsdk;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the Paytm payment SDK's checkout web view: a plain WebView (payments are not rebuilt). */
public class PaytmWebView extends WebView {
    public PaytmWebView(Context context) {
        super(context);
    }
}
