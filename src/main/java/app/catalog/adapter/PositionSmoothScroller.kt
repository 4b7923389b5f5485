package app.catalog.adapter

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * The smooth scroller that LinearLayoutSmoothManager starts: it scrolls its layout manager's list to
 * the target position. kind is the merged class's switch; 0 is the only one used.
 */
class PositionSmoothScroller(val layoutManager: LinearLayoutManager, context: Context, val kind: Int) : LinearSmoothScroller(context)
