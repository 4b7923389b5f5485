/*
 * Makes a member row clickable: init registers the holder on its root view, and each click calls
 * the adapter's listener, if one is set, with the row's adapter position and view.
 */
package app.group.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GroupMemberItemBinding

class ItemClickViewHolder(val adapter: MemberListAdapter, val binding: GroupMemberItemBinding) :
    RecyclerView.ViewHolder(binding.rootView), View.OnClickListener {
    private fun onItemClick() {
        val listener = adapter.listener
        if (listener != null) {
            listener.invoke(adapterPosition, itemView)
        }
    }

    override fun onClick(v: View) {
        onItemClick()
    }

    init {
        itemView.setOnClickListener(this)
    }
}
