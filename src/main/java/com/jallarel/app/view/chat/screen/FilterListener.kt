package com.jallarel.app.view.chat.screen

/** Hears the conversation filter sheet's choice. */
interface FilterListener {
    fun onApplyFilterClick(tags: MutableList<String?>?)
    fun onClearFilterClick()
}
