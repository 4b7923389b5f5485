/*
 * Bundles a conversation's id, type, last message, counterpart user, counts, tags and timestamp;
 * only the user and tags have defaults.
 */
package com.jallarel.app.model.source.local.entity.chat

import com.beldetro.chat.models.User

data class ConversationEntity(
    val conversationId: String,
    val conversationType: String,
    val lastMessage: String,
    val conversationWith: User = User(),
    val unreadMessageCount: Int,
    val updatedAt: Long,
    val tags: List<String> = emptyList(),
    val unreadMentionsCount: Int,
    val lastReadMessageId: String
)
