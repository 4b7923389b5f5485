/*
 * Reads the clicked row's payload from a tag on the clicked view, then either hands it on or
 * checks permissions before asking for confirmation. The list view passed in serves only to look
 * up error text and to anchor snackbars. target supplies either the ActionHandler or the
 * AdminListFragment, whose loggedInUser, memberScope, groupOwner and showModerators drive the
 * checks. A confirmed removal goes to MultiDialogClickListener with the fragment, member and
 * clicked view, and cancel goes to CancelClickListener with a code per path.
 */
package app.chat.handlers

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.FragmentActivity
import app.chat.actions.ActionHandler
import app.chat.listeners.CancelClickListener
import app.group.ui.MultiDialogClickListener
import app.groupadmin.AdminListFragment
import app.res.StringIds
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.GroupMember
import com.beldetro.chat.models.User
import com.jallarel.app.view.chat.BeldeTroConversationList
import com.jallarel.app.view.chat.BeldeTroGroupList
import com.jallarel.app.view.chat.BeldeTroUserList
import com.jallarel.app.view.chat.SmartReplyList

/**
 * This is a click dispatcher for tagged rows, and action picks the tag key and what target must
 * be. Actions 0 to 3 forward the tagged item to an ActionHandler. Action 4 handles moderator or
 * admin removal from AdminListFragment, and any higher value handles admin removal from
 * AdminListFragment.
 */
internal class TaggedItemClickListener(
    private val view: View,
    private val action: Int,
    private val target: Any?
) : com.bumptech.glide.d_2() {
    /**
     * chip is the clicked row view, and each branch casts the tag it reads, so a tag of another
     * type throws ClassCastException.
     */
    override fun h(chip: View, position: Int) {
        var ownerUid: String?
        val fragment: FragmentActivity

        when (action) {
            0 -> {
                val conv = chip.getTag(StringIds.conversation) as Conversation
                // A missing handler throws NullPointerException with a localized message from the
                // list's resources. The group, user and smart-reply branches repeat this, each
                // with its own list type and message.
                val handler = target as ActionHandler?
                    ?: throw NullPointerException(
                        (view as BeldeTroConversationList).resources
                            .getString(StringIds.conversation_itemclick_error)
                    )
                handler.onSelect(conv, position)
            }
            1 -> {
                val group = chip.getTag(StringIds.group) as Group
                val handler = target as ActionHandler?
                    ?: throw NullPointerException(
                        (view as BeldeTroGroupList).resources.getString(StringIds.group_itemclick_error)
                    )
                handler.onSelect(group, position)
            }
            2 -> {
                val user = chip.getTag(StringIds.user) as User
                val handler = target as ActionHandler?
                    ?: throw NullPointerException(
                        (view as BeldeTroUserList).resources.getString(StringIds.user_itemclick_error)
                    )
                handler.onSelect(user, position)
            }
            3 -> {
                val txt = chip.getTag(StringIds.replyTxt) as String
                val handler = target as ActionHandler?
                    ?: throw NullPointerException(
                        (view as SmartReplyList).resources.getString(StringIds.smart_reply_itemclick_error)
                    )
                handler.onSelect(txt, position)
            }
            4 -> {
                // The member is read from the same user tag key that action 2 reads a User from.
                val gmember = chip.getTag(StringIds.user) as GroupMember
                val groupMembersFragment = target as AdminListFragment
                val builder: MaterialAlertDialogBuilder
                // loggedInUser must be set before any click reaches this branch, or the !! throws.
                val loggedInUser = groupMembersFragment.loggedInUser!!
                val msg: String

                // In moderator mode only an admin may remove someone else; otherwise the owner
                // rules below apply.
                if (groupMembersFragment.showModerators) {
                    val role = groupMembersFragment.memberScope

                    // For example, an admin tapping moderator B sees the dialog, while that admin
                    // tapping their own row, or a non-admin tapping B, gets a snackbar.
                    if (role == "admin" && gmember.uid != loggedInUser.uid) {
                        // With no activity attached, the click ends here with no dialog or
                        // snackbar.
                        fragment = groupMembersFragment.activity ?: return
                        builder = MaterialAlertDialogBuilder(fragment, 0)

                        builder.setTitle(groupMembersFragment.resources.getString(StringIds.remove))
                        val template = groupMembersFragment.resources.getString(StringIds.remove_from_moderator)
                        // The template receives the member's name as its only format argument.
                        msg = String.format(template, gmember.name)
                        builder.setMessage(msg)

                        val yesLabel = groupMembersFragment.resources.getString(StringIds.yes)
                        // Both removal paths set the member back to participant (kind 2).
                        val yesClick = MultiDialogClickListener(groupMembersFragment, gmember, chip, 2)
                        builder.setPositiveButton(yesLabel, yesClick)

                        builder.setNegativeButton(
                            groupMembersFragment.resources.getString(StringIds.cancel),
                            CancelClickListener(3)
                        )

                        builder.create()
                        builder.show()
                    } else {
                        // A tap on one's own row gets the generic refusal, and a tap on someone
                        // else explains that only an admin removes moderators.
                        val resId = if (gmember.uid == loggedInUser.uid)
                            StringIds.you_cannot_perform_action
                        else
                            StringIds.only_admin_removes_moderator
                        val text = groupMembersFragment.resources.getString(resId)
                        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
                    }
                } else if (groupMembersFragment.groupOwner != null && loggedInUser.uid == groupMembersFragment.groupOwner
                    && groupMembersFragment.memberScope == "admin" && gmember.uid != loggedInUser.uid
                ) {
                    // This branch is reached only when the logged-in user is a known group owner
                    // with admin scope who tapped another member; a null groupOwner always fails
                    // the check.
                    fragment = groupMembersFragment.activity ?: return
                    builder = MaterialAlertDialogBuilder(fragment, 0)

                    builder.setTitle(groupMembersFragment.resources.getString(StringIds.remove))
                    val template = groupMembersFragment.resources.getString(StringIds.remove_from_admin)
                    msg = String.format(template, gmember.name)
                    builder.setMessage(msg)

                    val yesLabel = groupMembersFragment.resources.getString(StringIds.yes)
                    val yesClick = MultiDialogClickListener(groupMembersFragment, gmember, chip, 2)
                    builder.setPositiveButton(yesLabel, yesClick)

                    // The cancel code differs per path: 3 for moderators, 4 here and 5 in the last
                    // branch.
                    builder.setNegativeButton(
                        groupMembersFragment.resources.getString(StringIds.cancel),
                        CancelClickListener(4)
                    )

                    builder.create()
                    builder.show()
                } else {
                    // A non-owner tapping another admin is told only the owner removes admins, and
                    // anyone tapping their own row gets the generic refusal.
                    val resId = if (gmember.uid == loggedInUser.uid)
                        StringIds.you_cannot_perform_action
                    else
                        StringIds.only_group_owner_removes_admin
                    val text = groupMembersFragment.resources.getString(resId)
                    Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
                }
            }
            else -> {
                // This branch applies the owner check alone, with no moderator mode.
                val gu = chip.getTag(StringIds.user) as GroupMember
                val adminListFragment = target as AdminListFragment
                ownerUid = adminListFragment.groupOwner
                val loggedInUser = adminListFragment.loggedInUser!!

                // For example, owner O with admin scope tapping admin A opens the dialog, while a
                // null groupOwner, or O tapping their own row, leads to a snackbar.
                if (ownerUid != null && loggedInUser.uid == adminListFragment.groupOwner &&
                    adminListFragment.memberScope == "admin" && gu.uid != loggedInUser.uid
                ) {
                    fragment = adminListFragment.activity ?: return
                    val builder = MaterialAlertDialogBuilder(fragment, 0)

                    builder.setTitle(adminListFragment.resources.getString(StringIds.remove))
                    val template = adminListFragment.resources.getString(StringIds.remove_from_admin)
                    val msg = String.format(template, gu.name)
                    builder.setMessage(msg)

                    val yesLabel = adminListFragment.resources.getString(StringIds.yes)
                    builder.setPositiveButton(yesLabel, MultiDialogClickListener(adminListFragment, gu, chip, 2))

                    builder.setNegativeButton(
                        adminListFragment.resources.getString(StringIds.cancel),
                        CancelClickListener(5)
                    )

                    builder.create()
                    builder.show()
                } else {
                    val resId = if (gu.uid == loggedInUser.uid)
                        StringIds.you_cannot_perform_action
                    else
                        StringIds.only_group_owner_removes_admin
                    val text = adminListFragment.resources.getString(resId)
                    // The snackbar anchors to the list view given at construction, not to the
                    // tapped row.
                    Snackbar.make(view, text, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }
}
