/*
 * Wraps ViewUtils.noActionPositiveButton as a function object that accepts a nullable dialog and
 * any payload, and forwards both unchanged.
 */
package com.jallarel.app.view.collectionUpload

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

object NoActionPositiveButtonReference : Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p1: AlertDialog?, p2: Any?) = ViewUtils.noActionPositiveButton(p1, p2)
}
