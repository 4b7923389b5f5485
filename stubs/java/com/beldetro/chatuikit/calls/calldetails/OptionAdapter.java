package com.beldetro.chatuikit.calls.calldetails;

import android.view.View;

/**
 * Stand-in for the chat UI kit's option list of a call's detail screen (the kit is not served here). Nothing in the app
 * shows it; the kit's tap handler a that the feed's merged listener calls does nothing.
 */
public class OptionAdapter {
    public static void a(OptionAdapter adapter, BeldeTroCallLogDetailsOption option, View clicked) {
    }
}
