/*
 * Caches the views of an image or media chat row. The sender name and avatar are optional, so one
 * holder class can serve layouts with and without sender details. The image, time and layout views
 * are looked up without any check.
 */
package app.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import com.jallarel.app.view.chat.Avatar

/**
 * ViewHolder for image/media messages.
 */
class ImageMessageViewHolder : RecyclerView.ViewHolder {
    @JvmField
    var userName: TextView? = null
    var avatar: Avatar? = null

    @JvmField
    val messageImage: ImageView

    @JvmField
    val timeText: TextView

    @JvmField
    val messageLayout: RelativeLayout

    constructor(itemView: View) : super(itemView) {
        // Item views are expected to carry an Int tag
        itemView.tag as Int

        // userName (optional view)
        if (itemView.findViewById<View>(R.id.tv_user) != null) {
            // userName stays null when the layout has no tv_user view, so callers must check it
            // for null before binding.
            userName = itemView.findViewById<TextView>(R.id.tv_user)
        }

        // avatar (optional view)
        if (itemView.findViewById<View>(R.id.iv_user) != null) {
            // The same rule holds for avatar: it stays null when the layout has no iv_user view.
            avatar = itemView.findViewById<Avatar>(R.id.iv_user)
        }

        // messageImage
        messageImage = itemView.findViewById(R.id.go_img_message)

        val imageContainer: CardView = itemView.findViewById(R.id.cv_image_message_container)

        val progressBar: ProgressBar = itemView.findViewById(R.id.img_progress_bar)
        timeText = itemView.findViewById(R.id.txt_time)

        messageLayout = itemView.findViewById(R.id.rl_message)
    }
}
