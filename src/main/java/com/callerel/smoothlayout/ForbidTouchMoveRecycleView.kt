/*
 * Keeps RecyclerView from scrolling by drag. ACTION_MOVE is swallowed both when deciding to
 * intercept and in touch handling, and ACTION_UP is passed on as ACTION_CANCEL. Every other event
 * reaches RecyclerView unchanged.
 */
package com.callerel.smoothlayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class ForbidTouchMoveRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // 忽略触摸滑动处理
        return e.actionMasked != MotionEvent.ACTION_MOVE && super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 忽略触摸滑动处理
        if (e.actionMasked == MotionEvent.ACTION_MOVE) return true
        if (e.actionMasked != MotionEvent.ACTION_UP) return super.onTouchEvent(e)
        // A cancelled copy replaces the release so RecyclerView ends the gesture without handling
        // a lift. The copy is recycled once it has been handled.
        val cancel = MotionEvent.obtain(e)
        cancel.action = MotionEvent.ACTION_CANCEL
        super.onTouchEvent(cancel)
        cancel.recycle()
        return true
    }
}
