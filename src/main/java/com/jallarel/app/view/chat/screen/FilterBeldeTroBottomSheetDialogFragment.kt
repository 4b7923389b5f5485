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
 * ones to the listener and "Clear" drops the filter. Either closes the sheet. A sheet that the system
 * makes anew (after a turn of the device or the process's restore) has no listener and closes itself.
 */
class FilterBeldeTroBottomSheetDialogFragment(
    private val activity: Activity? = null,
    private val tags: List<String?>? = null,
    private val selectedTags: MutableList<String?>? = null,
    private val listener: FilterListener? = null
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = activity ?: requireActivity()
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
                listener?.onApplyFilterClick(boxes.filter { it.isChecked }.map { it.text.toString() }.toMutableList<String?>())
                dismiss()
            }
        })
        layout.addView(Button(activity).apply {
            text = "Clear"
            setOnClickListener {
                listener?.onClearFilterClick()
                dismiss()
            }
        })
        return layout
    }
}
