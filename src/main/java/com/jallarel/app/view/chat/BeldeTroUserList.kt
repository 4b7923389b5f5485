package com.jallarel.app.view.chat

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.res.AppResources.StyleableIds

/** RecyclerView of chat users; a tapped row's user goes to its item click handler. */
class BeldeTroUserList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {
    init {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.BeldeTroUserList, 0, 0).recycle()
    }
}
