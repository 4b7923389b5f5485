/*
 * Looks up and holds the views of a chat text message row that shows the sender's name, avatar,
 * message text and time, so a RecyclerView adapter can bind them without calling findViewById
 * again. All lookups run once in init, when the holder is created.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import com.jallarel.app.view.chat.Avatar

class AvatarTextMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val userName: TextView
    val messageText: TextView
    @JvmField
    val messageLayout: RelativeLayout
    val avatar: Avatar
    val timeText: TextView

    /**
     * Because of the bare tag cast, construction fails if the item view has no tag or has a tag
     * that is not an Int.
     */
    init {
        // Item views are expected to carry an Int tag
        view.tag as Int

        // userName
        userName = view.findViewById(R.id.tv_user)

        // messageText
        messageText = view.findViewById(R.id.go_txt_message)

        // message container
        val messageContainer: RelativeLayout = view.findViewById(R.id.cv_message_container)

        // timeText
        timeText = view.findViewById(R.id.txt_time)

        // pendingImage
        val pendingImage: ImageView = view.findViewById(R.id.img_pending)

        // avatar
        avatar = view.findViewById(R.id.iv_user)

        // messageLayout
        messageLayout = view.findViewById(R.id.rl_message)
    }

}
