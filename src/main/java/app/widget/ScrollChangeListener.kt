package app.widget

import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView scroll listener that only needs the vertical position: the new one and the
 * one before.
 */
interface ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
    fun onScrollChange(v: NestedScrollView, scrollY: Int, oldScrollY: Int)

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        onScrollChange(v, scrollY, oldScrollY)
}
