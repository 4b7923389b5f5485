/*
 * LinearLayoutManager whose smooth scroll uses PositionSmoothScroller instead of the default
 * scroller. The behaviour of the base class is otherwise unchanged.
 */
package com.jallarel.app.view.group.catalog

import app.catalog.adapter.PositionSmoothScroller
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutSmoothManager(context: Context?, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    /** Without a context, as the cart's change-quantity sheet builds it; LinearLayoutManager does not need one. */
    constructor(orientation: Int, reverseLayout: Boolean) : this(null, orientation, reverseLayout)

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // recyclerView!! throws NullPointerException if RecyclerView passes no view; its context
        // feeds the scroller.
        val smoothScroller = PositionSmoothScroller(this, recyclerView!!.context, 0)
        // The scroller is started on this manager and runs until that adapter position is reached.
        smoothScroller.setTargetPosition(position)
        startSmoothScroll(smoothScroller)
    }
}
