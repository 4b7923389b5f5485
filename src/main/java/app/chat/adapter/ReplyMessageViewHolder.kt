/*
 * Holds the reply chip of a message row, looked up once so binding code can set it directly.
 */
package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.jallarel.app.R

class ReplyMessageViewHolder

internal constructor(view: View) : RecyclerView.ViewHolder(view) {
    val replyChip: Chip

    init {
        replyChip = view.findViewById<Chip>(R.id.replyText)
    }
}
