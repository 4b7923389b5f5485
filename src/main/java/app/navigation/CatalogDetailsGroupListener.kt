/*
 * Handles taps on group options in a bottom sheet over the non-logged-in catalog details fragment,
 * picking a branch from an integer action and treating the untyped payload as a Group. Codes 0 and
 * 1 open that group's screen and then close the sheet. Any other code starts a join with login,
 * schedules a follow-up task on the main thread and closes the sheet.
 */
package app.navigation

import navigation.NavControllerHelper

import android.os.Handler
import android.os.Looper
import android.view.View
import app.tasks2.TaskDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn
import navdirections.GroupDirections

class CatalogDetailsGroupListener : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val vf = fragment
                val vdlg = bottomSheet
                // payload must be a non-null Group here, or the cast throws; navigation starts
                // before the dialog is dismissed.
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(vf),
                    GroupDirections.toGroup(payload as Group)
                )
                vdlg.dismiss()
            }
            1 -> {
                val uf = fragment
                val udlg = bottomSheet
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(uf),
                    GroupDirections.toGroup(payload as Group)
                )
                udlg.dismiss()
            }
            else -> {
                val f = fragment
                val dlg = bottomSheet
                // After the cast, payload is smart-cast to Group because it is a read-only
                // property of this class, so numOfCoins needs no second cast.
                f.joinGroupViewModel.joinGroupWithLogin(
                    (payload as Group).groupId,
                    payload.numOfCoins,
                    "groupPromotion"
                )
                // The task runs 500 ms later on the main looper with the fragment and the same
                // payload; the delay is fixed and does not wait for any result of the join call.
                Handler(Looper.getMainLooper()).postDelayed(
                    TaskDispatcher(
                        5,
                        f,
                        payload
                    ), 500
                )
                dlg.dismiss()
            }
        }
    }

    /**
     * Untyped so one constructor serves every action; each branch casts it to Group.
     */
    val payload: Any?
    val action: Int

    val bottomSheet: BottomSheetDialog
    val fragment: CatalogDetailsFragmentNonLoggedIn

    constructor(f: CatalogDetailsFragmentNonLoggedIn, o: Any?, dlg: BottomSheetDialog, action: Int) {
        this.action = action
        this.fragment = f
        payload = o
        this.bottomSheet = dlg
    }
}
