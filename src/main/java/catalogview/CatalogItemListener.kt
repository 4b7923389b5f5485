package catalogview

import androidx.viewbinding.ViewBinding
import app.weights.ConversationState

/**
 * What the logged-out catalog page takes from its lists: the product picked among the thumbnails,
 * and the rows' state changes.
 */
interface CatalogItemListener {
    fun onProductSelected(position: Int)
    fun onConversationRemoved(conversationState: ConversationState)
    fun onConversationAdded(conversationState: ConversationState)
    fun onConversationUpdated(conversationState: ConversationState)
    fun onConversationBound(conversationState: ConversationState, itemBinding: ViewBinding)
    fun onConversationsCleared()
    fun onContentRefreshed()
}
