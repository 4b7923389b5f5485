/*
 * Caches the sender name, message text, avatar and time views of a chat message row when the
 * holder is constructed, and exposes them to Java as plain fields through @JvmField. It reads the
 * same view ids as AvatarTextMessageViewHolder but exposes no message layout or container view.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import com.jallarel.app.view.chat.Avatar

/**
 * ViewHolder for avatar + text messages.
 */
class AvatarTextNoContainerViewHolder : RecyclerView.ViewHolder {
    @JvmField
    val userName: TextView

    @JvmField
    val messageText: TextView

    @JvmField
    val avatar: Avatar

    @JvmField
    val timeText: TextView

    /**
     * Construction throws if the tag is missing or is not an Int, and the cast runs before any
     * view is looked up.
     */
    constructor(itemView: View) : super(itemView) {
        // Item views are expected to carry an Int tag
        itemView.tag as Int

        // userName
        userName = itemView.findViewById(R.id.tv_user)

        // messageText
        messageText = itemView.findViewById(R.id.go_txt_message)

        // message container
        val messageContainer: RelativeLayout = itemView.findViewById(R.id.cv_message_container)

        // timeText
        timeText = itemView.findViewById(R.id.txt_time)

        // pendingImage
        val pendingImage: ImageView = itemView.findViewById(R.id.img_pending)

        // avatar
        avatar = itemView.findViewById(R.id.iv_user)

        // messageLayout
        val messageLayout: RelativeLayout = itemView.findViewById(R.id.rl_message)
    }
}
