/*
 * On click, closes the bottom sheet and then reports the group to the search fragment's
 * onGroupSelected. Both mode branches do the same thing, so mode does not change behaviour.
 */
package app.group.ui

import android.view.View
import app.dialog.AppBottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.group.CommonSearchFragment

class GroupSheetClickListener(
    val bottomSheetDialog: AppBottomSheetDialog,
    val fragment: CommonSearchFragment,
    val group: Group,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                bottomSheetDialog.dismiss()
                fragment.onGroupSelected(group)
            }
            else -> {
                bottomSheetDialog.dismiss()
                fragment.onGroupSelected(group)
            }
        }
    }
}
