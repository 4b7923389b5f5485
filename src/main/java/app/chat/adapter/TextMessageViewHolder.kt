package app.chat.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.R

/**
 * ViewHolder for text messages.
 */
class TextMessageViewHolder : RecyclerView.ViewHolder {

    @JvmField
    val messageText: TextView

    /**
     * Throws if the item view's tag is null or not an Int, so tag the view before creating the
     * holder.
     */
    constructor(itemView: View) : super(itemView) {
        // Item views are expected to carry an Int tag
        itemView.tag as Int

        messageText = itemView.findViewById(R.id.go_txt_message)
    }
}
