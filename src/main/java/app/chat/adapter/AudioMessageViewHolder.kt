package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R

/**
 * The layout must provide audiolength_tv, playBtn, cv_message_container and txt_time; a missing or
 * non-Int tag throws on the cast.
 */
class AudioMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val audioLength: TextView
    val playButton: ImageView
    val messageContainer: RelativeLayout
    val timeText: TextView
    /** The play button under the name the playback completion reads (MediaCompletionDispatcher). */
    val play_button get() = playButton

    init {
        // Item views are expected to carry an Int tag
        view.tag as Int
        audioLength = view.findViewById(R.id.audiolength_tv)
        playButton = view.findViewById(R.id.playBtn)
        messageContainer = view.findViewById(R.id.cv_message_container)
        timeText = view.findViewById(R.id.txt_time)
    }
}
