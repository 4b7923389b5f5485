package app.bridge

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row with nothing to bind, for a view type that a list does not know.
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
