/*
 * Click handler for a bottom sheet on the group screen shown to users who are not logged in.
 * Whatever action value it was built with, 0 through 6 or any other, a click does the same two
 * things: it dismisses the sheet, then shows a notice asking the user to log in to follow. The
 * notice needs the fragment's context, so the fragment must still be attached when the click is
 * handled.
 */
package app.navigation

import com.google.android.material.bottomsheet.BottomSheetDialog

import android.view.View
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn

class BottomSheetFollowClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: GroupFragmentNonLoggedIn,
    private val action : Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The action is fixed in the constructor. Every branch dismisses the dialog before showing
        // the notice.
        when (action) {
            0 -> {
                bottomSheetDialog.dismiss()
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time the click is delivered.
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
            1 -> {
                bottomSheetDialog.dismiss()
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
            2 -> {
                bottomSheetDialog.dismiss()
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
            3 -> {
                bottomSheetDialog.dismiss()
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
            4 -> {
                bottomSheetDialog.dismiss()
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
            5 -> {
                bottomSheetDialog.dismiss()
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
            6 -> {
                bottomSheetDialog.dismiss()
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
            else -> {
                bottomSheetDialog.dismiss()
                ViewUtils.showNotice(fragment.requireContext(), -1, "Please login to Follow")
            }
        }
    }
}
