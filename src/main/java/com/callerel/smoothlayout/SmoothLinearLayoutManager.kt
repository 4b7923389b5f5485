/*
 * A horizontal, non-reversed LinearLayoutManager whose smooth-scroll request runs a
 * LayoutSmoothScroller aimed at the given position.
 */
package com.callerel.smoothlayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import smoothscroll.LayoutSmoothScroller

class SmoothLinearLayoutManager protected constructor() : LinearLayoutManager(0, false) {

    override fun U0(recyclerView: RecyclerView, position: Int) {
        // A new scroller, bound to this manager, is built for each request.
        val smoothScroller = LayoutSmoothScroller(this, recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
