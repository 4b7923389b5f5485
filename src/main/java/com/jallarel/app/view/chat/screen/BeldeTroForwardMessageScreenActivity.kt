/*
 * Lets the user forward one text to several conversations. onCreate binds the views, wires list
 * taps, scrolling and search to helper listeners, hides the forward button and fetches the first
 * page. Each later page reuses the single ConversationsRequest kept in request. The chosen
 * conversations live in selectedConversations: refreshSelection reads it to show or hide the
 * button, and forward walks it to send one TextMessage per entry before closing.
 */
package com.jallarel.app.view.chat.screen

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.chat.adapter.ConversationListAdapter
import app.chat.handlers.ChatSelectionHandler
import app.chat.listeners.ConversationListCallback
import app.chat.ui.MultiTextWatcher
import app.chat.ui.ScrollActionListener
import app.chat.ui.SearchEditorActionListener
import app.res.LayoutIds
import app.res.ViewIds
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.ConversationsRequest
import com.beldetro.chat.models.AppEntity
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.TextMessage
import com.beldetro.chat.models.User
import com.google.android.material.chip.ChipGroup
import com.jallarel.app.view.chat.BeldeTroConversationList

/**
 * Forwards the text given as the "message" extra to up to five of the user's conversations: the
 * conversations are listed page by page, a tapped one becomes a chip, and the forward button,
 * shown while any is chosen, sends the text to each and closes the screen.
 */
class BeldeTroForwardMessageScreenActivity : AppCompatActivity() {

    /**
     * Keyed by a String, so choosing the same key twice keeps one entry and sends one message.
     */
    val selectedConversations = HashMap<String, Conversation>()
    var selectedName: String? = null
    var selectedAvatar: String? = null
    lateinit var selectedUsers: ChipGroup
    lateinit var clearSearch: View
    lateinit var rvConversationList: BeldeTroConversationList
    var conversationListAdapter: ConversationListAdapter? = null
    private lateinit var forwardButton: View
    /**
     * Kept between calls so that fetchNext continues from the last page rather than starting over;
     * it stays null until the first load.
     */
    private var request: ConversationsRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_comet_chat_forward_message_screen)
        selectedUsers = findViewById(ViewIds.selected_user)
        clearSearch = findViewById(ViewIds.clear_search)
        rvConversationList = findViewById(ViewIds.rv_conversation_list)
        forwardButton = findViewById(ViewIds.btn_forward)
        val searchBar = findViewById<EditText>(ViewIds.search_bar)

        rvConversationList.setItemClickListener(ChatSelectionHandler(this, 2))
        rvConversationList.addOnScrollListener(ScrollActionListener(this, 9))
        searchBar.setOnEditorActionListener(SearchEditorActionListener(this, 6))
        searchBar.addTextChangedListener(MultiTextWatcher(this, 11))
        clearSearch.setOnClickListener {
            searchBar.text.clear()
            clearSearch.visibility = View.GONE
        }
        // The extra is read at tap time, and without a "message" extra an empty text is sent.
        forwardButton.setOnClickListener { forward(intent.getStringExtra("message") ?: "") }
        // Runs before anything is chosen, so the button starts hidden.
        refreshSelection(this)
        loadMoreConversations()
    }

    /** The next page of conversations, 30 at a time. */
    fun loadMoreConversations() {
        // Built once with a page size of 30 and then stored, so every later call takes the stored
        // request.
        val next = request ?: ConversationsRequest.ConversationsRequestBuilder().setLimit(30).build().also { request = it }
        next.fetchNext(ConversationListCallback(this))
    }

    private fun forward(text: String) {
        for (conversation in selectedConversations.values) {
            val with: AppEntity? = conversation.conversationWith
            // A user is addressed by uid and a group by guid, and the conversation's own type
            // travels with the message.
            val receiver = if (with is User) with.uid else (with as Group).guid
            BeldeTro.sendMessage(TextMessage(receiver, text, conversation.conversationType), null)
        }
        // The screen closes once the loop has handed each message to BeldeTro.sendMessage.
        finish()
    }

    companion object {
        /** The forward button shows only while a conversation is chosen. */
        @JvmStatic
        fun refreshSelection(activity: BeldeTroForwardMessageScreenActivity) {
            activity.forwardButton.visibility = if (activity.selectedConversations.isEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * Another name for refreshSelection, with the same effect.
         */
        @JvmStatic
        fun updateSelectionState(activity: BeldeTroForwardMessageScreenActivity) = refreshSelection(activity)
    }
}
