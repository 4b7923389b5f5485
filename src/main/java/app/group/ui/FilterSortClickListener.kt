/*
 * Applies one filter or sort action from the search screen's bottom sheet, chosen by mode, then
 * reloads results and closes the sheet. Every branch resets page to 0 before reloadResults, so the
 * reload starts from the first page.
 */
package app.group.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.group.CommonSearchFragment

public class FilterSortClickListener(
    private val fragment: CommonSearchFragment,
    private val dialog: BottomSheetDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(it: View) {
        when (mode) {
            // Mode 0 reloads with the current sort order and filters unchanged.
            0 -> {
                fragment.page = 0
                fragment.reloadResults()
                dialog.dismiss()
            }
            1 -> {
                fragment.page = 0
                // Mode 1 clears every price selection and empties the filter adapter's query
                // before reloading.
                for (i in fragment.priceList) {
                    i.setSelected(false)
                }
                fragment.filterSelectionAdapter.query = ""
                fragment.reloadResults()
                dialog.dismiss()
            }
            2 -> {
                fragment.sortOrder = "asc"
                fragment.page = 0
                fragment.reloadResults()
                dialog.dismiss()
            }
            3 -> {
                fragment.sortOrder = "desc"
                fragment.page = 0
                fragment.reloadResults()
                dialog.dismiss()
            }
            else -> {
                fragment.sortOrder = "default"
                fragment.page = 0
                fragment.reloadResults()
                dialog.dismiss()
            }
        }
    }
}
