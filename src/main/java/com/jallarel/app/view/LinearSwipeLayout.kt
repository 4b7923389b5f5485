package com.jallarel.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of a live session in the group lists: a LinearLayout that layouts name by this class.
 */
class LinearSwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
