package app.player

import androidx.viewbinding.ViewBinding
import app.weights.ConversationState
import i1.a_2

/**
 * Told of the state of a row that may play a video: the row's state entered, left, updated or
 * reset, and the row bound. Each implementer overrides what it handles; the rest do nothing.
 */
interface PlayerStateCallback {
    fun onStateEnter(state: ConversationState?) {}

    fun onStateExit(state: ConversationState?) {}

    fun onStateUpdate(state: ConversationState?) {}

    fun onStateReset(state: ConversationState?, binding: ViewBinding?) {}

    fun onStateChanged(state: ConversationState?) {}

    fun onDataEvent(conversationState: ConversationState?) {}

    fun onDismissClicked(conversationState: ConversationState) {}

    fun onBindViewHolder(state: ConversationState?, binding: a_2?) {}
}
