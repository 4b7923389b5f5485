/*
 * Handles a dialog button press by a type code, casting target and payload to what that type
 * expects. Types 0 and 1 mark a GroupMessage as seen for the current group, from GroupFragment or
 * GroupFragmentNonLoggedIn respectively. Type 2 copies an order's address to the clipboard. Type 3
 * reads coupon fields from the dialog and activates a voucher for the selected group. Any other
 * type treats target as a button label and payload as the group detail activity, then leaves or
 * deletes the group. Types 0 to 3 dismiss the dialog themselves, but the last branch does not.
 */
package app.catalog.adapter

import androidx.appcompat.app.AlertDialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beldetro.chat.core.BeldeTro
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupMessage
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.view.chat.SingleChatFragment
import com.jallarel.app.view.chat.screen.BeldeTroGroupDetailScreenActivity
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import app.res.AppResources
import app.chat.listeners.DeleteGroupCallback
import app.chat.listeners.LeaveGroupCallback

/**
 * Dialog click listener
 */
class DialogActionListener(
    val type: Int,
    val target: Any,
    val payload: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val group = target as GroupFragment
                val viewModel = group.groupCommunicationViewModel
                val groupId = group.groupArgs.group.groupId
                viewModel.repository
                    .updateMessageSeen(groupId, (payload as GroupMessage).messageId)
                dialog.dismiss()
            }
            1 -> {
                val group = target as GroupFragmentNonLoggedIn
                val viewModel = group.groupCommunicationViewModel
                val groupId = group.groupArgs.group.groupId
                viewModel.repository
                    .updateMessageSeen(groupId, (payload as GroupMessage).messageId)
                dialog.dismiss()
            }
            2 -> {
                val context = target as Context
                val order = payload as Order
                // If getSystemService returns null, the copy is skipped but the toast is still
                // shown.
                ContextCompat.getSystemService(context, ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText("Address", order.address.toString()))
                Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
            3 -> {
                val fragment = target as SingleChatFragment
                // Only an AlertDialog is searched for the input views; any other dialog goes
                // straight to dismiss.
                val alertDialog = dialog as? AlertDialog
                alertDialog?.let {
                    // Both fields are fetched with !!, so a dialog layout that lacks either id
                    // throws NullPointerException.
                    var validity = it.findViewById<TextInputEditText>(AppResources.ViewIds.validity)!!.text.toString()
                    val amount = it.findViewById<TextInputEditText>(AppResources.ViewIds.amount)!!.text.toString()

                    var selectedGroup: Group? = null
                    // -1 means no group is chosen. It stays -1 when the list has no
                    // GroupSelectionAdapter, which leads to the select-group toast.
                    var selectedPosition = -1
                    val adapter = it.findViewById<RecyclerView>(AppResources.ViewIds.my_group_list)!!.adapter as? GroupSelectionAdapter
                    adapter?.let { listAdapter ->
                        selectedPosition = listAdapter.selectedPosition
                        if (selectedPosition >= 0) {
                            selectedGroup = listAdapter.groups[selectedPosition]
                        }
                    }

                    if (selectedPosition >= 0 && selectedGroup != null) {
                        // The amount must pass the toIntOrNull check and parse to a value above zero.
                        // Otherwise only a toast is shown.
                        if (amount.toIntOrNull() != null && Integer.parseInt(amount) > 0) {
                            // An empty or non-numeric validity falls back to 7. For example,
                            // amount "50" with an empty validity activates a coupon of 50 for 7
                            // days.
                            if (validity.toIntOrNull() == null) {
                                validity = "7"
                            }
                            // The parsed values are stored on the fragment before the voucher
                            // request, which also receives the chat's uid from navArgs and throws
                            // if chat is null.
                            fragment.couponAmount = Integer.parseInt(amount)
                            fragment.couponValidityDays = Integer.parseInt(validity)
                            fragment.groupCommunicationViewModel.activateVoucher(
                                selectedGroup!!.groupId,
                                Integer.parseInt(amount),
                                Integer.parseInt(validity),
                                fragment.navArgs.chat!!.uid
                            )
                        } else {
                            Toast.makeText(fragment.context, "Please provide a valid coupon amount!", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(fragment.context, "Please select group for which the coupon will be credited", Toast.LENGTH_SHORT).show()
                    }
                }
                // This runs whether or not validation passed, so an invalid entry closes the
                // dialog right after its toast.
                dialog.dismiss()
            }
            else -> {
                val str = target as String
                val activity = payload as BeldeTroGroupDetailScreenActivity
                // The label is compared case-insensitively with the localized exit and delete
                // strings. Delete also requires memberScope to pass the equals check (ignoring case) against
                // "admin". Any other label does nothing.
                if (str.equals(activity.resources.getString(AppResources.StringIds.exit), ignoreCase = true)) {
                    // guid must be non-null here, because !! throws otherwise; the same holds for
                    // the delete branch.
                    BeldeTro.leaveGroup(activity.guid!!, LeaveGroupCallback(activity))
                } else if (str.equals(activity.resources.getString(AppResources.StringIds.delete), ignoreCase = true) &&
                    activity.memberScope.equals("admin", true)
                ) {
                    BeldeTro.deleteGroup(activity.guid!!, DeleteGroupCallback(activity))
                }
            }
        }
    }
}
