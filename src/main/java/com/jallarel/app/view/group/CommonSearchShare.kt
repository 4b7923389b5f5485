package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.group.catalog.ShareSource

// The share and review sheets that BottomSheetClickListener opens, under the names it calls.

/** The app a share goes to ("whatsapp"), which the search screen keeps as its share footer. */
var CommonSearchFragment.shareSource: String
    get() = shareFooter
    set(value) {
        shareFooter = value
    }

/** The search screen's share-images dialog: the catalog's images go to WhatsApp, then it closes; back from there, its description follows (onResume). */
@Suppress("UNUSED_PARAMETER")
fun CommonSearchFragment.inflateRegisterForReseller5(dialog: AlertDialog, data: Any?) {
    shareSource(ShareSource.WHATSAPP_IMAGE)
    descriptionPending = true
    dialog.dismiss()
}

/** The add-review sheet opened from an order's sheet: the home screen's add-review binder. */
fun HomeFragment.showAddReviewFromOrderSheet(dialog: BottomSheetDialog, data: Any?) = openAddReviewSheet(dialog, data)

/** Whether the comments and reviews sheet shows its comments page (page 0) rather than the reviews. */
val CommonSearchFragment.showComments: Boolean
    get() = reviewSheet?.findViewById<androidx.viewpager2.widget.ViewPager2>(com.jallarel.app.R.id.viewPager)?.currentItem == 0
