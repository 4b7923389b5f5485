package com.jallarel.app.view

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import app.nav.DialogButtonListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Activity
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupPromotionPopup
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * Shows a dialog for this data (the group screen's popups): layout is bound by
 * inflateLayoutDetails, and the positive button hands the data to positiveButtonAction.
 */
fun Any?.show(
    @LayoutRes layout: Int?,
    positiveBtnText: String,
    negativeBtnText: String,
    title: String,
    description: String,
    context: Context,
    positiveButtonAction: (Any?, AlertDialog?) -> Unit,
    inflateLayoutDetails: (AlertDialog, Any?) -> Unit
) = showConfigDialog(this, layout, positiveBtnText, negativeBtnText, title, description, context,
    positiveButtonAction, inflateLayoutDetails)

/**
 * Shows the group promotion popup: its title and text, an OK button, a close button and a button
 * that moves on to the group's members, each in the given colour.
 */
internal fun GroupPromotionPopup.show(
    buttonText: String,
    @ColorRes color: Int,
    context: Context,
    positiveButtonAction: (Any?, AlertDialog?) -> Any?,
    negativeButtonAction: (Any?, AlertDialog?) -> Any?,
    neutralButtonAction: (Any?, AlertDialog?) -> Any?
) {
    val dialog = MaterialAlertDialogBuilder(context, 0)
        .setTitle(popupTitle)
        .setMessage(popupText)
        .setPositiveButton(buttonText, DialogButtonListener({ data, d -> positiveButtonAction(data, d) }, this, 0))
        .setNegativeButton("Close", DialogButtonListener({ data, d -> negativeButtonAction(data, d) }, this, 1))
        .setNeutralButton("See members", DialogButtonListener({ data, d -> neutralButtonAction(data, d) }, this, 2))
        .show()
    listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL)
        .forEach { dialog.getButton(it)?.setTextColor(context.getColor(color)) }
}

/** The catalog's share text (buildCatalogText) under the name and argument names the group screen uses. */
fun Catalog.joinUsToWrite(group: Group, mWholesaleMode: Boolean, activity: Activity, shouldWrite: Boolean, phoneNum: String) =
    buildCatalogText(this, group, mWholesaleMode, activity, shouldWrite, phoneNum)
