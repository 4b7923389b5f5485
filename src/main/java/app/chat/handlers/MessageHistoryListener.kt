/*
 * Receives one page of past messages and hands them to the fragment's addMessages, leaving out
 * action messages whose action is "deleted" or "edited". isLoading is reset and the progress
 * hidden on both success and error. A non-empty page has its last message marked read, while an
 * empty page sets hasNoMoreMessages.
 */
package app.chat.handlers

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.BaseMessage
import com.jallarel.app.view.chat.ChatThreadFragment

import java.util.ArrayList

/**
 * This listener is used for receiving past chat history
 */
class MessageHistoryListener(
    private val chatFragment: ChatThreadFragment,
) : BeldeTro.CallbackListener<List<BaseMessage>>() {

    override fun onSuccess(baseMessages: List<BaseMessage>) {
        chatFragment.isLoading = false
        val filteredMessages: MutableList<BaseMessage> =
            ArrayList<BaseMessage>()
        for (message in baseMessages) {
            // Messages of other categories pass unfiltered; an action must pass both checks, so
            // only deleted and edited actions are dropped.
            if (message.getCategory() == "action") {
                val action: Action = message as Action
                if (action.getAction() != "deleted") {
                    if (action.getAction() != "edited") {
                        filteredMessages.add(message)
                    }
                }
            } else {
                filteredMessages.add(message)
            }
        }
        chatFragment.addMessages(filteredMessages)
        if (baseMessages.isNotEmpty()) {
            chatFragment.hideProgress()
            // The last element of the page is the one marked read; both branches make the same
            // call, whatever chatType is.
            val baseMessage = baseMessages[baseMessages.size - 1]
            if (chatFragment.chatType == "user") {
                BeldeTro.markAsRead(baseMessage as BaseMessage?)
            } else {
                BeldeTro.markAsRead(
                    baseMessage
                )
            }
        }
        if (baseMessages.isEmpty()) {
            chatFragment.hideProgress()
            chatFragment.hasNoMoreMessages = true
        }
    }

    override fun onError(e: BeldeTroException) {
        e.printStackTrace()
        chatFragment.isLoading = false
        chatFragment.hideProgress()
    }
}
