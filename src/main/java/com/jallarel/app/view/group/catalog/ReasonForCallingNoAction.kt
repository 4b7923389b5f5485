package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This reference has no receiver, so a single shared object serves every call to
 * ViewUtils.noActionPositiveButton.
 */
internal object ReasonForCallingNoAction : FunctionReferenceImpl(
  2, // numberOfArguments
  ViewUtils::class.java, // owner
  "noActionPositiveButton", // name
  "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", // signature
  1, // flags
), Function2<Any?, Any?, Any?> {
  /**
   * The referenced function returns void, so Unit is returned explicitly. It never touches the
   * dialog or the data.
   */
  override fun invoke(dialog: Any?, unit: Any?): Any? {
    ViewUtils.noActionPositiveButton(dialog as AlertDialog, unit)
    return Unit
  }
}
