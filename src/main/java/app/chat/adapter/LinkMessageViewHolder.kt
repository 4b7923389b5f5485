/*
 * Looks up and holds the views of a link-preview chat row: title, subtitle, preview image, a
 * visit-link text, a copy-description text and a video icon, plus sender name, avatar, time and
 * message layout. Every lookup runs once in init after the Int tag cast, so an item view without
 * an Int tag fails before any view is found.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import com.jallarel.app.view.chat.Avatar

class LinkMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val linkTitle: TextView
    val linkSubtitle: TextView
    val visitLinkText: TextView
    val linkImage: ImageView
    val copyDescText: TextView
    val videoLinkIcon: ImageView
    val messageLayout: RelativeLayout
    val timeText: TextView
    val avatar: Avatar
    val userName : TextView

    init {
        // Item views are expected to carry an Int tag
        view.tag as Int
        userName = view.findViewById(R.id.tv_user)
            linkTitle = view.findViewById(R.id.link_title)
            linkSubtitle = view.findViewById(R.id.link_subtitle)
            visitLinkText = view.findViewById(R.id.visitLink)
            linkImage = view.findViewById(R.id.link_img)
            copyDescText = view.findViewById(R.id.copyDesc)
            videoLinkIcon = view.findViewById(R.id.videoLink)
            val messageContainer: RelativeLayout = view.findViewById(R.id.cv_message_container)
            timeText = view.findViewById(R.id.txt_time)
            val pendingImage: ImageView = view.findViewById(R.id.img_pending)
             avatar = view.findViewById(R.id.iv_user)
            messageLayout = view.findViewById(R.id.rl_message)

    }
}
