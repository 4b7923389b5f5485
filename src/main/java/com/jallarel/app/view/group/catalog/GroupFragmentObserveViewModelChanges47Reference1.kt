/*
 * Positive-button handler for the promotion popup that hands the dialog and the first argument to
 * noActionPositiveButton; the dialog must be non-null, since `!!` throws otherwise.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton
import kotlin.jvm.internal.Lambda

internal object GroupFragmentObserveViewModelChanges47Reference1 : Lambda<Any?>(2),
  (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val d = p2 as AlertDialog?

    noActionPositiveButton(d!!, p1)
    return Unit
  }
}
