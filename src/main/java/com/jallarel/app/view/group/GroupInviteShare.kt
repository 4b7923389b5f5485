package com.jallarel.app.view.group

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

// The invite screen (GroupInviteFragment) shares its group's invite under these names.

/** The link an invite carries: the owner's invite link for the group's owner, the followers' link otherwise. */
val Group.createCoupon: String get() = if (isOwner) groupInviteLink else participantInviteLink
val Group.resellerTitle: String get() = groupName

/** Invites to the group on WhatsApp. */
class WhatsAppCode(private val activity: Activity, private val link: String, private val groupName: String) {
    fun shareContent() = ViewUtils.shareOnWhatsApp(activity, inviteText(link, groupName))
}

/** Invites to the group through the share sheet. */
fun shareContent(activity: Activity, link: String, groupName: String) = ViewUtils.shareText(activity, inviteText(link, groupName))

fun inviteText(link: String, groupName: String) =
    "Follow *${StringEscapeUtils.unescapeJava(groupName)}* by clicking on the link below\n\n$link"

/** The top constraint of a view in a ConstraintLayout (0 pins it to the parent). */
var ConstraintLayout.LayoutParams.i: Int
    get() = topToTop
    set(value) { topToTop = value }
