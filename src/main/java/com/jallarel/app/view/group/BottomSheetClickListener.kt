/*
 * Turns a tap on a bottom sheet button into the next dialog, then closes the sheet. The index
 * decides both the action and the type the fragment is cast to. Index 0 opens the add review
 * dialog on a HomeFragment with the payload. Index 1 does the same kind of thing on a
 * HomeFragment, but first sets its category tag and opens the share images sheet. Every other
 * index does that on a CommonSearchFragment, setting shareSource instead. A fragment whose type
 * doesn't match its index throws ClassCastException on the click, not at construction.
 */
package com.jallarel.app.view.group

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import app.res.LayoutIds

/** Handles the bottom sheet buttons of several fragments; [index] selects the action and fragment type. */
class BottomSheetClickListener(
    val index: Int,
    val bottomSheetDialog: BottomSheetDialog,
    val fragment: BaseFragment,
    val payload: Any?
) : View.OnClickListener {

    /**
     * Fixes index at 0 and takes only a HomeFragment, so the cast in branch 0 always succeeds for
     * listeners built this way.
     */
    constructor(
        payload: Any?,
        fragment: HomeFragment,
        bottomSheetDialog: BottomSheetDialog
    ) : this(
        index = 0,
        bottomSheetDialog = bottomSheetDialog,
        fragment = fragment,
        payload = payload
    )

    override fun onClick(view: View?) {
        // Any index other than 0 or 1, including negative ones, falls to the CommonSearchFragment
        // branch.
        when (index) {
            0 -> {
                val t = fragment as HomeFragment
                ViewUtils.showDialogFor(
                    payload,
                    LayoutIds.bottomsheet_add_review,
                    t.requireActivity(),
                    t::showAddReviewFromOrderSheet
                )
                // The sheet is dismissed only after the next dialog was requested, so the new
                // dialog's context comes from the still-attached fragment.
                bottomSheetDialog.dismiss()
            }

            1 -> {
                val t = fragment as HomeFragment
                // Assigned before the share sheet is requested, so anything read while that dialog
                // is built sees "whatsapp".
                t.categoryTag = "whatsapp"
                ViewUtils.showDialog(
                    payload,
                    LayoutIds.share_images_botoomsheet,
                    "",
                    "",
                    "",
                    "",
                    t.requireContext(),
                    { _, _ -> },
                    t::inflateRegisterForReseller5,
                    false,
                    3584
                )
                bottomSheetDialog.dismiss()
            }

            else -> {
                // Same flow as index 1, but the tag goes into shareSource on a
                // CommonSearchFragment.
                val t = fragment as CommonSearchFragment
                t.shareSource = "whatsapp"
                ViewUtils.showDialog(
                    payload,
                    LayoutIds.share_images_botoomsheet,
                    "",
                    "",
                    "",
                    "",
                    t.requireContext(),
                    { _, _ -> },
                    t::inflateRegisterForReseller5,
                    false,
                    3584
                )
                bottomSheetDialog.dismiss()
            }
        }
    }
}
