package com.jallarel.app.view.user

import androidx.appcompat.app.AlertDialog

/** The positive button of the margin sheet's share-images dialog (ShareOptionClickListener): the share runs on its own, so it does nothing. */
object AddMarginSheetAction {
    val instance: (Any?, AlertDialog?) -> Unit = { _, _ -> }
}
