package com.jallarel.app.view.cart

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Unbound reference; the signature string must match the JVM descriptor of
 * ViewUtils.noActionPositiveButton.
 */
internal class ScratchCardNoActionFunction : FunctionReferenceImpl(
    2,
    ViewUtils::class.java,
    "noActionPositiveButton",
    "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
    1
), Function2<AlertDialog, Any?, Unit> {
    override fun invoke(alertDialog: AlertDialog, p2: Any?) {
        ViewUtils.noActionPositiveButton(alertDialog, p2)
    }

    companion object {
        /**
         * Holds no state, so one shared INSTANCE serves every caller.
         */
        @JvmField
        val INSTANCE = ScratchCardNoActionFunction()
    }
}
