package com.jallarel.app.view.chat.screen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet that filters the conversations by tag: each tag is a check box, "Apply" hands the checked
 * ones to the listener and "Clear" drops the filter. Either closes the sheet.
 */
class FilterBeldeTroBottomSheetDialogFragment(
    private val activity: Activity,
    private val tags: List<String?>?,
    private val selectedTags: MutableList<String?>?,
    private val listener: FilterListener
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val boxes = tags.orEmpty().map { tag ->
            CheckBox(activity).apply {
                text = tag
                isChecked = selectedTags?.contains(tag) == true
                layout.addView(this)
            }
        }
        layout.addView(Button(activity).apply {
            text = "Apply"
            setOnClickListener {
                listener.onApplyFilterClick(boxes.filter { it.isChecked }.map { it.text.toString() }.toMutableList<String?>())
                dismiss()
            }
        })
        layout.addView(Button(activity).apply {
            text = "Clear"
            setOnClickListener {
                listener.onClearFilterClick()
                dismiss()
            }
        })
        return layout
    }
}
