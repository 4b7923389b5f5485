package com.jallarel.app.view.social

import com.jallarel.app.view.ViewUtils
import androidx.appcompat.app.AlertDialog as j_2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Singleton reference to ViewUtils.noActionPositiveButton; invoke forwards both arguments
 * unchanged.
 */
object ReasonForCallingNoActionFunction : FunctionReferenceImpl(2, ViewUtils::class.java,
    "noActionPositiveButton",
    "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 1),
    (j_2, Any?) -> Unit {

    override fun invoke(p1: j_2, p2: Any?) {

        ViewUtils.noActionPositiveButton(
            p1,
            p2
        )
    }
}
