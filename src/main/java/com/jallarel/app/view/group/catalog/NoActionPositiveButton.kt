/*
 * Singleton function reference to ViewUtils.noActionPositiveButton that takes an AlertDialog and
 * an untyped value.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to ViewUtils.noActionPositiveButton; only reads the shared items list.
object NoActionPositiveButton : FunctionReferenceImpl(2, ViewUtils::class.java, "noActionPositiveButton", "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 1), Function2<AlertDialog, Any?, Unit> {
    /**
     * Ignores p2 and returns Unit after the two local assignments, leaving the dialog as passed.
     */
    override fun invoke(p1: AlertDialog, p2: Any?) {
        val dialog = p1
        val items = ViewUtils.items
    }
}
