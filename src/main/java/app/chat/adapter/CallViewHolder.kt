package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CallDetailBaseBinding

/**
 * A row of the call history; its binding is set once the row is inflated.
 */
class CallViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: CallDetailBaseBinding
}
