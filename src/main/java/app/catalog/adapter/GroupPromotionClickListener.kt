/*
 * Handles clicks on a group promotion inside a bottom sheet, with the action code choosing the
 * behaviour. Code 0 logs a visit event and opens the promoted group's details. Any other code logs
 * a follow event, starts a join with login for the promoted group, and schedules a DelayedTask on
 * the main thread. Both branches cast obj to Group and fragment.activity to MainActivity, so they
 * need a Group and a fragment attached to MainActivity, and both dismiss the sheet last.
 */
package app.catalog.adapter

import navigation.NavControllerHelper

import android.os.Handler
import android.os.Looper
import android.view.View
import app.dispatch.DelayedTask
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class GroupPromotionClickListener(
    val fragment: CatalogDetailsFragment,
    val obj: Any,
    val bottomSheetDialog: BottomSheetDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // The tracking event reports the fragment's own args.group id, not the id of the
            // promoted obj.
            0 -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "BEREBS",
                    "VISTGP",
                    fragment.args.source.toString(),
                    fragment.args.group.groupId.toString()
                )
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(fragment),
                    android.support.v4.media.session.GroupDetailsDirections.actionToGroupDetails(obj as Group)
                )
                bottomSheetDialog.dismiss()
            }

            else -> {
                (fragment.activity as MainActivity).sendTrackingEvent(
                    "BEREBS",
                    "FOLLOW",
                    fragment.args.source.toString(),
                    fragment.args.group.groupId.toString()
                )
                // The join uses the promoted group's id and numOfCoins, with "groupPromotion"
                // passed as the origin label.
                fragment.joinGroupViewModel.joinGroupWithLogin(
                    (obj as Group).groupId, obj.numOfCoins,
                    "groupPromotion"
                )
                // The task runs 500 ms after the join request is issued. The sheet is dismissed
                // right away, so the task runs after the dialog is gone.
                Handler(Looper.getMainLooper()).postDelayed(DelayedTask(15, fragment, obj), 500L)
                bottomSheetDialog.dismiss()
            }
        }
    }
}
