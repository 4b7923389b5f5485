package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.crash.events.CatalogItemBinding
import app.databinding.GroupItemBinding

/** A blocked user's row; its binding is set once the row is inflated. */
class BlockedUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: CatalogItemBinding
}

/** A chat group's row; its binding is set once the row is inflated. */
class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: GroupItemBinding
}

/** A user's row; its binding is set once the row is inflated. */
class UserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: CatalogItemBinding
}
