/*
 * A ViewPager that reports taps as clicks. Every touch goes through GestureTouchListener into a
 * GestureDetector driven by TapClickListener. setOnClickListener only stores the listener in
 * clickListener and does not register it with View.
 */
package com.jallarel.app.view.login

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import androidx.viewpager.widget.ViewPager
import touch.GestureTouchListener
import app.ui.actions.TapClickListener

class ClickableViewPager : ViewPager {

    var clickListener: View.OnClickListener? = null

    /**
     * Delegates with no attributes.
     */
    constructor(context: Context?) : this(context, null)

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        val tapDetector = GestureDetector(context, TapClickListener(this, this))
        setOnTouchListener(GestureTouchListener(tapDetector))
    }


    /**
     * The listener is kept in clickListener rather than passed to View's own click handling.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        this.clickListener = onClickListener
    }

    companion object {
        private const val DEFAULT_MODE = 0
    }
}
