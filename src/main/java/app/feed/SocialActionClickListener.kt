/*
 * Forwards a click on a social update or contact row to a callback chosen by mode. The first
 * constructor wires a GroupActionListener for share or like, and the second wires
 * GroupActionCallbacks for the contact path. The caller then sets socialUpdate, phoneNumber and
 * position as the chosen mode needs.
 */
package app.feed

import android.content.Context
import android.view.View
import app.group.ui.GroupActionCallbacks
import com.jallarel.app.model.source.local.entity.SocialUpdate

/**
 * Mode 0 shares an update, mode 1 likes it, mode 2 forwards a contact click.
 */
class SocialActionClickListener : View.OnClickListener {
    private var mode = 0
    private var socialActions: GroupActionListener? = null
    private var contactClickListener: GroupActionCallbacks? = null
    /**
     * Must be set before a mode 0 or 1 click, else reading it throws
     * UninitializedPropertyAccessException. phoneNumber has the same rule for mode 2.
     */
    lateinit var socialUpdate: SocialUpdate
    var position = 0
    lateinit var phoneNumber: String

    /**
     * Only modes 0 and 1 work with this constructor: any other mode reaches the contact branch,
     * where contactClickListener is still null and the !! check throws.
     */
    constructor(socialActions: GroupActionListener, mode: Int) {
        this.mode = mode
        when (mode) {
            1 -> {
                this.socialActions = socialActions
                position = -1
            }
            else -> {
                this.socialActions = socialActions
                position = -1
            }
        }
    }

    /**
     * position stays 0 after this constructor unless the caller sets it.
     */
    constructor(context: Context, contactClickListener: GroupActionCallbacks) {
        this.mode = 2
        this.contactClickListener = contactClickListener
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                socialActions!!.onUpdateShare(socialUpdate, position)
            }
            1 -> {
                socialActions!!.onUpdateLike(socialUpdate, position)
            }
            else -> {
                // Sends the stored position and phone number to onMemberRemoved.
                contactClickListener!!.onMemberRemoved(position, phoneNumber)
            }
        }
    }
}
