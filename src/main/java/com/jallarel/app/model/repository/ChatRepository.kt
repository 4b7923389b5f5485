/*
 * Keeps a local copy of the chat conversation list and does a few chat actions. Conversations go
 * to `ConversationDao` as `ConversationEntity` rows and come back as `Conversation` objects, with
 * `lastMessage` kept as Gson JSON in both directions. Product messages go straight to `BeldeTro`,
 * and ending a chat is handed to `apiInterface`. The `suspend` functions must be called from a
 * coroutine.
 */
package com.jallarel.app.model.repository

import io.reactivex.Observable
import app.ui.helpers.AccountStore
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.User
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.TextMessage
import com.jallarel.app.model.source.local.entity.collections.Product
import com.google.gson.Gson
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.dao.ConversationDao
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.chat.ConversationEntity
import com.jallarel.app.model.source.remote.ApiInterface

/**
 * Repository for handling chat-related data operations
 */
class ChatRepository(
    val apiInterface: ApiInterface,
    val prefs: Prefs,
    val utils: AccountStore,
    private val conversationDao: ConversationDao,
) {

    companion object {
        const val IS_CHAT_OPEN = "com.jallarel.app.is_chat_open"
    }

    /**
     * Gson rebuilds each stored JSON message as a plain `BaseMessage`, so fields that exist only
     * on subclasses such as `TextMessage` are not filled in.
     */
    suspend fun getConversations(): List<Conversation> {
        val value = conversationDao.getAllConversations().map {
            Conversation(it.conversationId, it.conversationType).apply {
                conversationId = it.conversationId
                conversationType = it.conversationType
                lastMessage = Gson().fromJson(it.lastMessage, BaseMessage::class.java)
                setConversationWith(it.conversationWith)
                setUnreadMessageCount(it.unreadMessageCount)
                setUpdatedAt(it.updatedAt)
                setTags(it.tags)
                unreadMentionsCount = it.unreadMentionsCount
                setLastReadMessageId(it.lastReadMessageId)
            }
        }
        return value
    }

    suspend fun saveConversations(conversations: List<Conversation>): Boolean {
        val entities = conversations.map {
            // The cast throws `ClassCastException` for any conversation whose `conversationWith`
            // is not a `User`, and then nothing in the list is inserted.
            ConversationEntity(
                conversationId = it.conversationId,
                conversationType = it.conversationType,
                lastMessage = Gson().toJson(it.lastMessage),
                conversationWith = it.conversationWith as User,
                unreadMessageCount = it.unreadMessageCount,
                updatedAt = it.updatedAt,
                tags = it.tags,
                unreadMentionsCount = it.unreadMentionsCount,
                lastReadMessageId = it.lastReadMessageId
            )
        }
        // `map` gives one entity per input, so the size check always holds. The result is true
        // exactly when the input was non-empty: an empty list runs an empty insert and returns
        // false.
        conversationDao.insertAll(entities)

        // Succeeds only if something was saved and the number of entities matches the input list size
        return entities.isNotEmpty() && entities.size == conversations.size
    }

    suspend fun clearConversations() {
        conversationDao.deleteAll()
    }

    suspend fun updateLastMessage(conversationId: String, lastMessage: BaseMessage) {
        // This uses the same JSON form that `getConversations` parses back.
        val messageJson = Gson().toJson(lastMessage)
        conversationDao.updateLastMessage(conversationId, messageJson)
    }

    suspend fun updateUnreadMessageCount(conversationId: String) {
        // This always writes 0, so calling it marks the conversation as fully read.
        val unreadCount = 0
        conversationDao.updateUnreadMessageCount(conversationId, unreadCount)
    }

    /** Sends the product to the user uid: its code, price and picture, in one text message; [listener] hears how it went. */
    fun sendProductMessage(product: Product, uid: String, name: String, phoneNumber: String, listener: BeldeTro.CallbackListener<TextMessage>) {
        // `productCode` falls back to `productId`, and `sale_price` falls back to `price`. For
        // example, code "A12" with sale price 499 gives "A12 ₹499" followed by a newline and the
        // image URL. A null `imageUrl` is written as the text "null".
        val text = "${product.productCode ?: product.productId} \u20B9${product.sale_price ?: product.price}\n${product.imageUrl}"
        BeldeTro.sendMessage(TextMessage(uid, text, "user"), listener)
    }

    /**
     * The API's Observable is returned as is, with no mapping or error handling here.
     */
    fun endChat(senderId: Int, receiverId: Int): Observable<BaseEntity<SingleBooleanValue>> {
        return apiInterface.endChat(senderId, receiverId)
    }
}
