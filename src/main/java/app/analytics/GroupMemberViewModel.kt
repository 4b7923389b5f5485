/*
 * Finds the views of one abuse report row once, when the holder is built, so binding reads fields
 * instead of searching the view tree; the brand-side rows reuse it through a type alias.
 */
package app.analytics

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds

/** Row holder of [UserAbuseAdapter] (rv_item_user_abuse), keeping its adapter. */
class GroupMemberViewModel(val adapter: UserAbuseAdapter, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A missing id makes the assignment to these non-null properties throw, so building the holder
     * fails.
     */
    val reopenText: TextView = view.findViewById(ViewIds.reopen_issue)
    val reopenedLabel: View = view.findViewById(ViewIds.issue_reopened)
    val dateText: TextView = view.findViewById(ViewIds.date)
    val nameText: TextView = view.findViewById(ViewIds.name)
    val titleText: TextView = view.findViewById(ViewIds.title_text)
    val detailsText: TextView = view.findViewById(ViewIds.issue_text)
    val closureMessageText: TextView = view.findViewById(ViewIds.closure_text)
    val orderIdText: TextView = view.findViewById(ViewIds.order_id)
    val attentionView: View = view.findViewById(ViewIds.warning)
    val chatButton: View = view.findViewById(ViewIds.chat_button)
}

/** The brand-side rows use the same holder. */
typealias MainActivityClickListener = GroupMemberViewModel
