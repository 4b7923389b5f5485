/*
 * Neutral-button handler whose receiver is the GroupFragment: it records the promotion popup as
 * shown, navigates to the group engagement screen with the "joined" argument, then dismisses the
 * dialog.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils.safeNavigate
import app.catalog.adapter.GroupFragmentToGroupEngagementAction
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.navigation.fragment.findNavController

internal class GroupFragmentObserveViewModelChanges47Reference3(
  arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
  (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val d = p2 as AlertDialog?
    val receiver = this.receiver as GroupFragment

    // Any exception from recording, navigating or dismissing is printed and swallowed, so a
    // failure skips the steps after it without reaching the dialog's caller.
    try {
      receiver.groupInfoViewModel.markPromotionPopupShown(receiver.groupArgs.group)
      safeNavigate(receiver.findNavController(),
        GroupFragmentToGroupEngagementAction(receiver.groupArgs.group, null, "joined"))
      // Reached only when navigation returned without throwing; a null dialog is skipped.
      d?.dismiss()
    } catch (e : Exception) {
      e.printStackTrace()
    }
    return Unit
  }
}
