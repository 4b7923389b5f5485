/*
 * Closes a bottom sheet and then passes its group to the home fragment's onGroupSelected when
 * tapped; type picks a when branch, and both branches make these two calls in this order.
 */
package app.group.ui

import com.google.android.material.bottomsheet.BottomSheetDialog

import android.view.View
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.group.HomeFragment

class BottomSheetClickListener2(
    val dialog: BottomSheetDialog,
    val homeFragment: HomeFragment,
    val group: Group,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                homeFragment.onGroupSelected(group)
            }
            else-> {
                dialog.dismiss()
                homeFragment.onGroupSelected(group)
            }
        }

    }
}
