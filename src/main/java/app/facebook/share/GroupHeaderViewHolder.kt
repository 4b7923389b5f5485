package app.facebook.share

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.MultiViewAdapter

/** A row of the Facebook page list; owner is the sheet that takes the picked page. */
class GroupHeaderViewHolder(val adapter: MultiViewAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val owner: Any? get() = adapter.payload
}
