/*
 * Closes a bottom sheet and reports the chosen group to SharedCatalogsFragment when tapped.
 */
package app.view.sharedcatalogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.user.SharedCatalogsFragment

class GroupSelectClickListener(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val that: SharedCatalogsFragment,
    @JvmField val group: Group,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both branches run the same steps, so any action value first dismisses the sheet and then
        // calls onGroupSelected with the stored group.
        when (action) {
            0 -> {
                dialog.dismiss()
                that.onGroupSelected(this.group)
            }
            else -> {
                dialog.dismiss()
                that.onGroupSelected(this.group)
            }
        }
    }

}
