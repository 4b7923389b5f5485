/*
 * Shows invite codes in a RecyclerView, one text line per code; ListAdapter diffs each submitted
 * list against the last with Same, so only changed rows are rebound.
 */
package com.jallarel.app.view.group

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.model.source.local.entity.BlueGreenGroupInviteCode

/** The invite screen's codes, one line each: the code and the resellers who joined through it. */
class GroupInviteAdapter : ListAdapter<BlueGreenGroupInviteCode, GroupInviteAdapter.Holder>(Same) {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    object Same : DiffUtil.ItemCallback<BlueGreenGroupInviteCode>() {
        /**
         * Rows are matched by invite code alone, so a code whose joined count changes stays the
         * same row with new contents and is rebound rather than removed and re-added.
         */
        override fun areItemsTheSame(a: BlueGreenGroupInviteCode, b: BlueGreenGroupInviteCode) = a.inviteCode == b.inviteCode
        override fun areContentsTheSame(a: BlueGreenGroupInviteCode, b: BlueGreenGroupInviteCode) = a == b
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(LayoutInflater.from(parent.context)
        .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val code = getItem(position)
        // For example, a code ABC with 3 joins reads "ABC – 3 joined".
        holder.text.text = "${code.inviteCode} – ${code.joinedCount} joined"
    }
}
