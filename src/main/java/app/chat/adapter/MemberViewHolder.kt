package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.crash.events.CatalogItemBinding

/**
 * A row of a chat group's member list; its binding is set once the row is inflated.
 */
class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: CatalogItemBinding
}
