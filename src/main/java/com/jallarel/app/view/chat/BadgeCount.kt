package com.jallarel.app.view.chat

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The unread count of a conversation, white on a round badge; "99+" above 99. */
class BadgeCount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var count = 0
        private set

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#1565C0"))
        }
    }

    fun setCount(count: Int) {
        this.count = count
        text = if (count > 99) "99+" else count.toString()
    }
}
