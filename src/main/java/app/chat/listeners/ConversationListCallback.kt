/*
 * Receives the conversation list from a BeldeTro fetch and shows it in the forwarding screen's
 * RecyclerView. The first non-empty result creates the adapter, and later results refresh it;
 * errors become a short toast.
 */
package app.chat.listeners

import android.widget.Toast
import app.chat.adapter.ConversationListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Conversation
import com.jallarel.app.view.chat.screen.BeldeTroForwardMessageScreenActivity

class ConversationListCallback (val activity : BeldeTroForwardMessageScreenActivity) :BeldeTro.CallbackListener<List<Conversation>>() {
    override fun onSuccess(conversationsList: List<Conversation>) {
        // An empty result does nothing, so no adapter is created and any rows already shown stay
        // as they are.
        if (conversationsList.size!=0){
            val adapter = activity.conversationListAdapter
            if (adapter == null) {
                // The new adapter is stored on the activity as well as attached, so the next
                // result takes the updateList branch.
                ConversationListAdapter(
                    conversationsList as MutableList<Conversation>,null,activity).let {
                    activity.conversationListAdapter=it
                    activity.rvConversationList.adapter=it
                }
            }
            else{
                adapter.updateList(conversationsList)
            }
        }
    }

    override fun onError(e: BeldeTroException) {
        Toast.makeText(activity.baseContext,e.message,Toast.LENGTH_SHORT).show()
    }


}
