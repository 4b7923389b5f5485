/*
 * Listens for a compound button's checked changes, copies the new state into the adapter's
 * editable flag and, only when the button turns checked, calls MultiViewAdapter.syncSizeMaps on
 * that adapter.
 */
package app.bridge

import android.widget.CompoundButton

/**
 * Stores the checked state on the adapter and resyncs the sizes once checked.
 */
class CheckedChangeHandler(
    val adapter: MultiViewAdapter,
    val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // All three branches run the same steps, so type does not change what a toggle does.
        when (type) {
            0 -> {
                adapter.editable = isChecked
                if (isChecked) {
                    MultiViewAdapter.syncSizeMaps(adapter)
                }
            }

            1 -> {
                adapter.editable = isChecked
                if (isChecked) {
                    MultiViewAdapter.syncSizeMaps(adapter)
                }
            }

            else -> {
                adapter.editable = isChecked
                if (isChecked) {
                    MultiViewAdapter.syncSizeMaps(adapter)
                }
            }
        }
    }
}
