/*
 * Row holder for group member items that sends clicks on the whole row to the member list adapter.
 */
package app.coins.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupMemberItemBinding
import app.group.ui.MemberListAdapter

class ClickableItemViewHolder(val adapter: MemberListAdapter, val binding: GroupMemberItemBinding) :
        RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Passes the row's current adapter position and view to the adapter's listener. When no
        // listener is set, the click does nothing.
        adapter.listener?.invoke(adapterPosition, itemView)
    }

}
