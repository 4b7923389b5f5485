/*
 * Caches the views of one chat message row so the adapter can bind them without repeated lookups.
 * Sender name and avatar stay null in layouts that lack them. The video button, play button, time
 * text and message container are looked up unconditionally, so they are expected in every layout
 * used with this holder.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.chat.Avatar

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var userName: TextView? = null
    var avatar: Avatar? = null
    val videoMessageButton: ImageView
    val playButton: ImageView
    val timeText: TextView
    val messageLayout: RelativeLayout

    init {
        // The root view's tag must already hold an Int, since this cast fails on any other tag,
        // including no tag at all.
        var v: Int = view.getTag() as Int
        // Sender name and avatar are only present in some message layouts
        if (view.findViewById<View?>(R.id.tv_user) != null) userName =
            view.findViewById<TextView>(R.id.tv_user)
        if (view.findViewById<View?>(R.id.iv_user) != null) avatar =
            view.findViewById<Avatar>(R.id.iv_user)
        videoMessageButton = view.findViewById<ImageView>(R.id.go_video_message)
        playButton = view.findViewById<ImageView>(R.id.playBtn)
        val imgCard: CardView = view.findViewById<CardView>(R.id.cv_image_message_container)
        val progress: ProgressBar = view.findViewById<ProgressBar>(R.id.img_progress_bar)
        timeText = view.findViewById<TextView>(R.id.txt_time)
        messageLayout = view.findViewById<RelativeLayout>(R.id.rl_message)
    }
}
