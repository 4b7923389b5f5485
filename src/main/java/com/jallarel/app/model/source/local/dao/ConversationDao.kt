/*
 * Suspending Room access to the conversations table: bulk load, bulk replace and clear, plus
 * per-conversation updates of the last message and unread count.
 */
package com.jallarel.app.model.source.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jallarel.app.model.source.local.entity.chat.ConversationEntity

@Dao
interface ConversationDao {

    @Query("SELECT * FROM conversations")
    suspend fun getAllConversations(): List<ConversationEntity>

    /**
     * Matches on conversationId; if no conversation has that id, no row changes and no error is
     * raised.
     */
    @Query("UPDATE conversations SET lastMessage = :lastMessage WHERE conversationId = :conversationId")
    suspend fun updateLastMessage(conversationId: String, lastMessage: String)

    @Query("UPDATE conversations SET unReadMsgCount = :unreadMessageCount WHERE conversationId = :conversationId")
    suspend fun updateUnreadMessageCount(conversationId: String, unreadMessageCount: Int)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(conversations: List<ConversationEntity>)

    @Query("DELETE FROM conversations")
    suspend fun deleteAll()



}
