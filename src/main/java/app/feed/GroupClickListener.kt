/*
 * Handles a click on a bottom sheet row by closing the sheet and then passing the chosen group to
 * the fragment's onGroupSelected.
 */
package app.feed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.social.BannerOffersFragment

class GroupClickListener(
    val bottomSheetDialog: BottomSheetDialog,
    val fragment: BannerOffersFragment,
    val group: Group,
    val branch: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Both arms run the same two steps, so every branch value, including unlisted ones,
        // behaves the same way.
        when (branch) {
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
