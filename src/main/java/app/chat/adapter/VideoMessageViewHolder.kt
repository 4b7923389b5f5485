/*
 * Caches the preview image view of one video message row, found once at construction so binding
 * can set it.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R

class VideoMessageViewHolder

internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    val videoImage: ImageView

    init {
        videoImage = view.findViewById<ImageView>(R.id.video_img)
    }
}
