/*
 * Negative-button handler whose receiver is the GroupFragment: it only records, through the info
 * view model, that the promotion popup was shown for the fragment's group, and does not dismiss
 * the dialog itself.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GroupFragmentObserveViewModelChanges47Reference2(
  arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val d1 = p2 as AlertDialog?
    val receiver = this.receiver as GroupFragment

    receiver.groupInfoViewModel.markPromotionPopupShown(receiver.groupArgs.group)
    return Unit
  }
}
