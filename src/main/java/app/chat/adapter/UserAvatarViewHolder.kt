/*
 * Caches the views of a chat text row in which the sender name, pending indicator and avatar are
 * optional. The message text, container, time and layout views are looked up without any check.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import com.jallarel.app.view.chat.Avatar

class UserAvatarViewHolder : RecyclerView.ViewHolder {
    var userName: TextView? = null
    val messageText: TextView
    val messageLayout: RelativeLayout

    val messageContainer: RelativeLayout
    val timeText: TextView
      private lateinit var ivUser: Avatar
   constructor(itemView:View) : super(itemView) {
    // Item views are expected to carry an Int tag
    itemView.tag as Int

    // userName
    if (itemView.findViewById<TextView?>(R.id.tv_user) !== null) {
        // userName stays null when the layout has no tv_user view.
        userName = itemView.findViewById<TextView>(R.id.tv_user)
    }

    // pendingImage
    if (itemView.findViewById<ImageView?>(R.id.img_pending) !== null) {
        val pendingImage: ImageView =
            itemView.findViewById(R.id.img_pending)
    }

    // avatar
    if (itemView.findViewById<Avatar?>(R.id.iv_user) !== null) {
        ivUser = itemView.findViewById(R.id.iv_user)
    }


        messageText= itemView.findViewById<TextView>(R.id.go_txt_message)
        messageContainer= itemView.findViewById(R.id.cv_message_container)
            timeText = itemView.findViewById<TextView>(R.id.txt_time)
        messageLayout= itemView.findViewById(R.id.rl_message)

    }
    /**
     * Returns the avatar found at construction. If the layout had no iv_user view, ivUser was
     * never assigned, and this call throws UninitializedPropertyAccessException instead of
     * returning null.
     */
    fun getAvatar(): Avatar?  = ivUser
}
