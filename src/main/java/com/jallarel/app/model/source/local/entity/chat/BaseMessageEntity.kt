/*
 * Holds one chat message as an immutable data class: sender and receiver, send, delivery, read,
 * edit and delete times, thread links through a parent id and reply counts, mentions, reactions
 * and the raw JSON, with no behaviour beyond generated equality and copy.
 */
package com.jallarel.app.model.source.local.entity.chat

import com.beldetro.chat.models.AppEntity
import com.beldetro.chat.models.ReactionCount
import com.beldetro.chat.models.User
import org.json.JSONObject

/**
 * Only receiver, metadata, mentionedUser and reactions have defaults, so callers must pass every
 * other field; the Long and Int fields are non-nullable, so a missing time or id still needs a
 * value.
 */
data class BaseMessageEntity(
    val id:Int,
    val muid:String,
    val sender: User,
    val receiver: AppEntity = AppEntity(),
    val receiverUid:String,
    val type:String,
    val receiverType:String,
    val category:String,
    val sentAt:Long,
    val deliveredAt:Long,
    val readAt:Long,
    val metadata: JSONObject = JSONObject(),
    val readByMeAt:Long,
    val deliveredToMeAt:Long,
    val deletedAt:Long,
    val editedAt:Long,
    val deletedBy:String,
    val editedBy:String,
    val updatedAt:Long,
    val conversationId:String,
    val parentMessageId:Int,
    val replyCount:Int,
    val mentionedUser: List<User> = listOf(),
    val hasMentionedMe:Boolean,
    val rawMessage: JSONObject,
    val reactions: List<ReactionCount> = listOf(),
    val unreadRepliesCount:Int
)
