/*
 * Sizes each child along the scrolling axis to half the RecyclerView's inner space. Every layout
 * params object the parent creates passes through applyRatioSize. Horizontal lists set the child
 * width from the width minus start and end padding, and vertical lists set the child height from
 * the height minus top and bottom padding. The size on the other axis stays as the parent made it.
 */
package com.jallarel.app.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RatioLayoutManager(context: Context) : LinearLayoutManager(context) {

    /**
     * This fraction applies to both orientations, height included.
     */
    private val widthFactor = 0.5f

    /**
     * Reads the manager's current size when the params are made, so a RecyclerView still measured
     * at 0 gives 0.5 + 0, which truncates to 0.
     */
    fun applyRatioSize( lp: RecyclerView.LayoutParams) {
        when (orientation) {
            HORIZONTAL -> {
                // Adding 0.5 before toInt rounds to the nearest pixel, e.g. 0.5 × 1001 + 0.5 =
                // 501.
                lp.width = (0.5 + widthFactor * (width - paddingStart - paddingEnd)).toInt()
                Log.d("RatioLayoutManager", "Setting width: ${lp.width} for HORIZONTAL")
            }
            VERTICAL -> {
                // For example, a height of 1920 with no padding gives 0.5 + 960 = 960.5, which
                // truncates to 960.
                lp.height = (0.5 + widthFactor * (height - paddingTop - paddingBottom)).toInt()
                Log.d("RatioLayoutManager", "Setting height: ${lp.height} for VERTICAL")
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val params = super.generateDefaultLayoutParams()
        applyRatioSize(params)
        return params
    }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(context, attrs)
        applyRatioSize(params)
        return params
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        val params = super.generateLayoutParams(lp)
        applyRatioSize(params)
        return params
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        Log.d("RatioLayoutManager", "onLayoutChildren called")
    }
}
