package com.beldetro.chatuikit.shared.views.timeslotselector;

import android.view.View;
import com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble.DateTimeRange;

/**
 * Stand-in for the chat UI kit's time slot list of a scheduler bubble (the kit is not served here). Nothing in the app
 * shows it; the kit's slot handler a that the app's list click handler calls does nothing.
 */
public class MyAdapter {
    public static class MyViewHolder {
    }

    public static void a(MyAdapter adapter, int position, MyViewHolder holder, DateTimeRange slot, View clicked) {
    }
}
