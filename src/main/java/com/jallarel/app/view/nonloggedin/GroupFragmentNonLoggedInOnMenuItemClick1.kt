/*
 * Fills and shows a bottom sheet of group actions; the sheet arrives as the first argument and the
 * second is unused. Each option found in the sheet's layout gets a click handler that runs one
 * fragment action and then dismisses the sheet, so one tap runs at most one action. Views missing
 * from the layout are skipped through the safe calls rather than failing.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R

internal class GroupFragmentNonLoggedInOnMenuItemClick1(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any, Any?, Unit> {
    override fun invoke(t1: Any, t2: Any?) {
        (t1 as BottomSheetDialog).run {
            findViewById<ImageView>(R.id.dismiss)?.setOnClickListener {
                dismiss()
            }
            // The sheet's header shows the name of the group this fragment was opened for.
            findViewById<TextView>(R.id.tittle)?.text = fragment.args.group.groupName

            // Visitors get the connected-options group hidden and everyone else gets it shown;
            // both branches set it, so the result does not depend on the layout's default.
            if (fragment.args.group.isVisitor) {
                findViewById<Group>(R.id.groupConnectedOptions)?.visibility = View.GONE

            } else {
                findViewById<Group>(R.id.groupConnectedOptions)?.visibility = View.VISIBLE
            }

            findViewById<TextView>(R.id.tipsSharing)?.setOnClickListener {
                fragment.followFBPage()
                dismiss()
            }

            findViewById<TextView>(R.id.downloadImages)?.setOnClickListener {
                fragment.downloadAllCatalogs()
                dismiss()
            }

            findViewById<TextView>(R.id.copyDesc)?.setOnClickListener {
                fragment.copyAllDesc()
                dismiss()
            }

            findViewById<TextView>(R.id.rate)?.setOnClickListener {
                fragment.openGroupRateReviewPopup()
                dismiss()
            }

            findViewById<TextView>(R.id.dealership)?.setOnClickListener {
                fragment.openDealershipSection()
                dismiss()
            }

            findViewById<TextView>(R.id.coupons)?.setOnClickListener {
                fragment.openCouponPopup()
                dismiss()
            }

            findViewById<TextView>(R.id.remove)?.setOnClickListener {
                fragment.removeGroup()
                dismiss()
            }

            findViewById<TextView>(R.id.call)?.setOnClickListener {
                fragment.callAdmin()
                dismiss()
            }

            // Called last, so the title, the visibility and every listener are in place before the
            // sheet appears.
            show()
        }
    }
}
