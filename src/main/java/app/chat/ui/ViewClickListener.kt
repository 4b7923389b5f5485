/*
 * Handles item clicks for several list screens. Each kind reads the item's model from a tag on the
 * clicked view and casts the untyped target to the screen it expects. Kind 0 confirms promoting a
 * group member and passes the choice on to GroupMemberScopeDialogListener. Kinds 1 and 3 open an
 * attachment URL in an external app, and kind 2 shows an image full screen. Kinds 4 and 6 open a
 * context menu when the clicker's scope allows it. Kind 5 opens a user's detail screen, and any
 * other kind confirms unblocking.
 */
package app.chat.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.GroupMember
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.User
import com.jallarel.app.view.chat.screen.BeldeTroGroupDetailScreenActivity
import com.jallarel.app.view.chat.screen.BeldeTroUserDetailScreenActivity
import com.jallarel.app.view.chat.utils.ZoomIv
import app.res.StringIds
import app.res.LayoutIds
import app.res.ViewIds
import app.ui.dialog.AlertDialogBuilder
import app.chat.actions.UserActionClickListener
import app.chat.listeners.CancelClickListener
import app.media.ui.ImageTarget
import app.media.ui.MediaFragment
import app.media.ui.ImageFragment
import app.media.ui.FileFragment
import app.users.ui.UserListFragment
import app.banned.ui.BannedMembersListFragment
import app.blocked.ui.BlockedUsersFragment

/** Click callback for list items; [kind] selects which screen's action runs. */
class ViewClickListener(
    val target: Any,
    val kind: Int,
) : com.bumptech.glide.d_2() {

    /**
     * position is never read, so the clicked view must carry the tag its kind expects. A null
     * view, a missing tag or a wrong model type throws.
     */
    override fun h(view: View?, position: Int) {
        when (kind) {
            0 -> {
                val gm = view!!.getTag(StringIds.user) as GroupMember
                val fragment = target as GroupMembersActivity
                // assignModerator picks the moderator dialog, otherwise the admin dialog is used.
                // Either one is shown only while the fragment is attached to an activity.
                if (fragment.assignModerator) {
                    if (fragment.activity != null) {
                        val b = AlertDialogBuilder(fragment.activity!!, 0)
                        b.setTitle(fragment.resources
                            .getString(StringIds.make_moderator))
                        val string = fragment.resources.getString(
                            StringIds.make_moderator_question)
                        // The localized question is a format string, and the member's name fills
                        // its placeholder.
                        val s = String.format(string, gm.getName())
                        b.params.message = s
                        // Yes passes which 0 for moderator, or 1 in the admin dialog, to
                        // GroupMemberScopeDialogListener; Cancel only dismisses.
                        b.setPositiveButton(fragment.resources
                            .getString(StringIds.yes),
                            GroupMemberScopeDialogListener(fragment, gm, 0))
                        b.setNegativeButton(fragment.resources
                            .getString(StringIds.cancel),
                            DialogDismissListener(0))
                        b.create()
                        b.show()
                    }
                } else if (fragment.activity != null) {
                    val b = AlertDialogBuilder(fragment.activity!!, 0)
                    b.setTitle(fragment.resources
                        .getString(StringIds.make_admin))
                    val string = fragment.resources.getString(
                        StringIds.make_admin_question)
                    val s = String.format(string, gm.getName())
                    b.params.message = s
                    b.setPositiveButton(fragment.resources
                        .getString(StringIds.yes),
                        GroupMemberScopeDialogListener(fragment, gm, 1))
                    b.setNegativeButton(fragment.resources
                        .getString(StringIds.cancel),
                        DialogDismissListener(1))
                    b.create()
                    b.show()
                }
            }
            1 -> {
                // The tag is cast through BaseMessage to MediaMessage, so a non-media message
                // throws.
                val mediaMessage = view!!.getTag(
                    StringIds.baseMessage) as BaseMessage as MediaMessage
                (target as MediaFragment).requireContext()
                    .startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse(mediaMessage.getAttachment()
                                .getFileUrl())))
            }
            2 -> {
                val baseMessage = view!!.getTag(
                    StringIds.baseMessage) as BaseMessage
                val imageFragment = target as ImageFragment
                // A plain Dialog holds a zoomable image view, and the attachment URL is loaded as
                // a bitmap into an ImageTarget that wraps that view.
                val dialog = Dialog(imageFragment.context!!)
                val dialogView = LayoutInflater
                    .from(imageFragment.context)
                    .inflate(LayoutIds.image_dialog_view, null)
                val zoomIv = dialogView.findViewById<ZoomIv>(
                    ViewIds.imageView)
                val context = imageFragment.context!!
                com.bumptech.glide.b_2.d(context).c(context)
                    .asBitmap()
                    .load((baseMessage as MediaMessage).getAttachment().getFileUrl())
                    .into(ImageTarget(0, zoomIv))
                // -1 is MATCH_PARENT for width and height, so the dialog fills the screen;
                // ColorDrawable(0) is fully transparent, so only the image shows.
                dialog.window!!.setLayout(-1, -1)
                dialog.setContentView(dialogView)
                dialog.window!!
                    .setBackgroundDrawable(ColorDrawable(0))
                dialog.show()
            }
            3 -> {
                val mediaMessage = view!!.getTag(
                    StringIds.baseMessage) as BaseMessage as MediaMessage
                (target as FileFragment).requireContext()
                    .startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse(mediaMessage.getAttachment()
                                .getFileUrl())))
            }
            4 -> {
                val groupMember = view!!.getTag(
                    StringIds.user) as GroupMember
                val screen = target as BeldeTroGroupDetailScreenActivity
                // Only a logged-in admin or moderator gets the menu; any other scope ignores the
                // click.
                if (screen.loggedInUserScope == "admin" || screen.loggedInUserScope == "moderator") {
                    // selectedMember is set whenever the clicker qualifies by scope, even when the
                    // checks below then open no menu.
                    screen.selectedMember = groupMember
                    val isAdmin = groupMember.scope == "admin"
                    val isSelf = screen.loggedInUser.uid == groupMember.uid
                    val isOwner = screen.loggedInUser.uid == screen.ownerId
                    // admins can only be managed by the group owner, and nobody manages themselves
                    if (!isSelf && (!isAdmin || isOwner)) {
                        val memberList = screen.rvMemberList
                        // The member list is registered again on every qualifying click, just
                        // before the menu opens for the clicked item.
                        screen.registerForContextMenu(memberList)
                        screen.openContextMenu(view)
                    }
                }
            }
            5 -> {
                val user = view!!.getTag(
                    StringIds.user) as User
                val fragment = target as UserListFragment
                val intent: Intent
                // A detached fragment ignores the click.
                if (fragment.activity != null) {
                    val activity = fragment.activity!!
                    intent = Intent(activity,
                        BeldeTroUserDetailScreenActivity::class.java)
                    // The extras carry the user's fields, the group's guid and name, type group
                    // and is_add_member true.
                    intent.putExtra("uid", user.uid)
                    intent.putExtra("name", user.getName())
                    intent.putExtra("avatar", user.avatar)
                    intent.putExtra("status", user.status)
                    intent.putExtra("is_blocked_by_me",
                        user.isBlockedByMe)
                    intent.putExtra("type", "group")
                    intent.putExtra("guid", fragment.guid)
                    intent.putExtra("is_add_member", true)
                    intent.putExtra("group_name", fragment.groupName)
                    // The host activity is finished before the detail screen starts, so it is not
                    // left behind the new screen.
                    fragment.activity!!.finish()
                    fragment.startActivity(intent)
                }
            }
            6 -> {
                val groupMember = view!!.getTag(
                    StringIds.user) as GroupMember
                val fragment = target as BannedMembersListFragment
                // Unlike kind 4, selectedMember is set on every click, before the scope check.
                fragment.selectedMember = groupMember
                if (fragment.userScope == "admin" || fragment.userScope == "moderator") {
                    val bannedMemberList = fragment.bannedMemberRv
                    fragment.registerForContextMenu(bannedMemberList)
                    // activity!! throws if the fragment is detached when a qualifying member is
                    // clicked.
                    fragment.activity!!.openContextMenu(view)
                }
            }
            else -> {
                // any other kind: ask before unblocking a user
                val user = view!!.getTag(StringIds.user) as User
                val fragment = target as BlockedUsersFragment
                if (fragment.activity != null) {
                    val b = AlertDialogBuilder(fragment.activity!!, 0)
                    b.setTitle(fragment.resources
                        .getString(StringIds.unblock))
                    val string = fragment.resources.getString(
                        StringIds.unblock_user_question)
                    val s = String.format(string, user.getName())
                    b.params.message = s
                    // Yes hands the fragment, the user and the clicked view to
                    // UserActionClickListener with 3; Cancel goes to CancelClickListener with 6.
                    b.setPositiveButton(fragment.resources
                        .getString(StringIds.yes),
                        UserActionClickListener(fragment, user, view, 3))
                    b.setNegativeButton(fragment.resources
                        .getString(StringIds.cancel),
                        CancelClickListener(6))
                    b.create()
                    b.show()
                }
            }
        }
    }
}
