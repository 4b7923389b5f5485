package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ConversationItemBaseBinding

/** A row of the conversation list; ConversationListAdapter sets its binding when it creates it. */
class ConversationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ConversationItemBaseBinding
}
