/*
 * Shows the user's conversations in a list with a shimmer placeholder, a search bar that filters
 * the list and a filter button shown only in isRrm mode. onCreateView inflates the layout once,
 * builds the binding by hand and throws if any required view is missing; onViewCreated does
 * one-time setup, guarded by whether chatViewModel is set, and then fetches a page each time it
 * runs. Paging goes through one ConversationsRequest that is kept between calls, and setting it to
 * null makes the next fetch start over from the first page. Message and group listeners are
 * registered with BeldeTro under the key "ConversationList" and removed in onDestroy. The suspend
 * helpers pass loaded pages, new last messages and read state on to ChatViewModel.
 */
package com.jallarel.app.view.chat.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.chat.listeners.GroupListener
import app.chat.ui.ScrollActionListener
import app.chat.ui.SearchEditorActionListener
import app.chat.ui2.ListFilter
import app.crash.events.CatalogItemBinding
import app.res.LayoutIds
import app.res.ViewIds
import androidx.viewbinding.ViewBindings
import bindings.ShimmerBinding
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.ConversationsRequest
import com.beldetro.chat.helpers.BeldeTroHelper
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.Conversation
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.chat.BeldeTroConversationList
import com.jallarel.app.viewmodel.ChatViewModel
import app.chat.actions.ActionHandler
import io.reactivex.disposables.CompositeDisposable
import com.beldetro.chat.models.CustomMessage
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.TextMessage

/**
 * The fragment is also the search bar's TextWatcher, and only onTextChanged does any work.
 */
class ConversationListFragment : BaseFragment(), TextWatcher {

    /**
     * Set in onCreateView, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: CatalogItemBinding
    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share it.
     * Whether it is set also tells onViewCreated that its one-time setup has already run.
     */
    lateinit var chatViewModel: ChatViewModel
    /** The binding's list and shimmer, which it holds untyped. */
    val conversationList get() = _binding.conversationList as BeldeTroConversationList
    val shimmer get() = _binding.shimmer as ShimmerBinding
    /**
     * The inflated layout is held past onDestroyView, so listeners attached during one-time setup
     * stay on the same views when the view is recreated.
     */
    var rootView: RelativeLayout? = null
    /**
     * A paged request that keeps its place between fetches. When it is null, fetchConversations
     * builds a fresh one, and the filter button does nothing.
     */
    var request: ConversationsRequest? = null
    var disposables: CompositeDisposable? = null
    var shouldRefresh = true
    /**
     * Stays "" when the fragment has no arguments, and becomes null when the arguments lack the
     * "uid" key.
     */
    var uid: String? = ""
    /**
     * Read from the "isRRM" argument and false by default. It decides whether the filter button is
     * shown.
     */
    var isRrm: Boolean = false


    companion object {
        /**
         * Kept on the companion, so one value is shared by every instance of this fragment.
         */
        var actionHandler: ActionHandler? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            this.uid = requireArguments().getString("uid")
            this.isRrm = requireArguments().getBoolean("isRRM")
        }
    }

    /**
     * onViewCreatedOnItemClick reads this with !!, so it must be set before that runs, or that
     * call throws NullPointerException.
     */
    var pendingConversation: Conversation? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated layout is kept and reused when the view is recreated
        if (rootView != null) {
            return rootView!!
        }

        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework adds the view.
        var view = inflater.inflate(LayoutIds.fragment_conversation_screen, container, false)

        var shimmarBinding: ShimmerBinding? = null
        // Each required view is looked up in turn. A missing one throws NullPointerException
        // naming its resource, so a layout mismatch fails here rather than later.
        val conversationShimmer = ViewBindings.findChildViewById<View>(view, ViewIds.conversation_shimmer)
        if (conversationShimmer != null) {
            val shimmerLayout = ViewBindings.findChildViewById<View>(conversationShimmer, ViewIds.shimmer_layout) as ShimmerFrameLayout?

            if (shimmerLayout == null) {
                val resName = conversationShimmer.resources.getResourceName(ViewIds.shimmer_layout)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            val title = ViewBindings.findChildViewById<View>(conversationShimmer, ViewIds.tv_title) as TextView?
            if (title == null) {
                val resName = conversationShimmer.resources.getResourceName(ViewIds.tv_title)
                throw NullPointerException("Missing required view with ID: $resName")
            }

            // This local shadows the rootView property, which is assigned only at the end of this
            // method. The cast still requires the shimmer container to be a LinearLayout.
            val rootView = conversationShimmer as LinearLayout
            shimmarBinding = ShimmerBinding(7, shimmerLayout, title)
        } else {
            val resName = view.resources.getResourceName(ViewIds.conversation_shimmer)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val filterButton = ViewBindings.findChildViewById<View>(view, ViewIds.filter) as FloatingActionButton?
        if (filterButton == null) {
            val resName = view.resources.getResourceName(ViewIds.filter)
            throw NullPointerException("Missing required view with ID: $resName")
        }


        val noConversationView = ViewBindings.findChildViewById<View>(view, ViewIds.no_conversation_view) as LinearLayout?
        if (noConversationView == null) {
            val resName = view.resources.getResourceName(ViewIds.no_conversation_view)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val searchBox = ViewBindings.findChildViewById<View>(view, ViewIds.rl_search_box) as RelativeLayout?
        if (searchBox == null) {
            val resName = view.resources.getResourceName(ViewIds.rl_search_box)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val conversationList =
            ViewBindings.findChildViewById<View>(view, ViewIds.rv_conversation_list) as BeldeTroConversationList?
        if (conversationList == null) {
            val resName = view.resources.getResourceName(ViewIds.rv_conversation_list)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val searchBar = ViewBindings.findChildViewById<View>(view, ViewIds.search_bar) as EditText?
        if (searchBar == null) {
            val resName = view.resources.getResourceName(ViewIds.search_bar)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        // Fields are filled one by one, and the conversationList and shimmer getters cast them
        // back to their types.
        val binding = CatalogItemBinding(0)
        binding.shimmer = shimmarBinding
        binding.filterButton = filterButton
        binding.noConversationView = noConversationView
        binding.searchBox = searchBox
        binding.conversationList = conversationList
        binding.searchBar = searchBar

        this._binding = binding

        // Caches the root so that the next onCreateView call returns this same view instead of
        // inflating again.
        return (view as RelativeLayout).also { rootView = it }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One-time setup on the first view creation
        if (!this::chatViewModel.isInitialized) {

            chatViewModel = ViewModelProvider(
                requireActivity(),
                baseViewModelFactory
            )[ChatViewModel::class.java]

            disposables = CompositeDisposable()

            // The shimmer runs until hideShimmer is called, after a page loads or when the list
            // turns out to be empty.
            shimmer.shimmerLayout.startShimmer()

            // ---------- Filter Button ----------
            if (isRrm == true) {
                _binding.filterButton.visibility = View.VISIBLE
            } else {
                _binding.filterButton.visibility = View.GONE
            }

            _binding.filterButton.setOnClickListener {
                if (request != null) {
                    FilterBeldeTroBottomSheetDialogFragment(
                        requireActivity(),
                        null,
                        null,
                        object : FilterListener {
                            // Both callbacks do the same thing: they drop the paging request,
                            // reload through the view model and fetch the first page again.
                            override fun onApplyFilterClick(tags: MutableList<String?>?) {
                                request = null
                                chatViewModel.getConversations()
                                fetchConversations()
                            }

                            override fun onClearFilterClick() {
                                request = null
                                chatViewModel.getConversations()
                                fetchConversations()
                            }
                        }).also {
                        it.show(childFragmentManager, it.tag)
                    }
                }
            }

            // ---------- Search Bar ----------
            _binding.searchBar.setOnEditorActionListener(SearchEditorActionListener(this, 5))

            conversationList.addOnScrollListener(ScrollActionListener(this, 8))

            conversationList.setItemClickListener(ConversationClickListener(this))

            // The fragment listens to its own search bar through the TextWatcher methods below.
            _binding.searchBar.addTextChangedListener(this)

            // Clearing the request here makes the fetch below start from the first page.
            request = null
            chatViewModel.getConversations()

            // The listeners are registered once per fragment instance under "ConversationList",
            // the same key onDestroy uses to remove them.
            BeldeTro.addMessageListener(
                "ConversationList", ConversationMessageListener(this)
            )

            BeldeTro.addGroupListener("ConversationList", GroupListener(this))
        }

        // This runs on every onViewCreated, but the request is reset only during setup. So a
        // recreated view fetches the next page of the current request instead of restarting.
        fetchConversations()
        chatViewModel.errorMessage.observe(viewLifecycleOwner) {
        }
    }


    /**
     * Builds a request for "user" conversations with a page size of 50 if none exists, then asks
     * it for its next page. The result goes to ConversationsLoadCallback.
     */
    fun fetchConversations() {
        if (request == null) {
            request = ConversationsRequest.ConversationsRequestBuilder()
                .setConversationType("user")
                .setLimit(50).build()
        }
        request!!.fetchNext(ConversationsLoadCallback(this))
    }

    fun updateConversationFromMessage(message: BaseMessage?, isDeleted: Boolean) {
        val conversation = BeldeTroHelper.getConversationFromMessage(message)
        if (isDeleted) {
            val dispatchingListener = conversationList.dispatchingListener
            if (dispatchingListener != null) {
                val listAdapter = dispatchingListener.target
                if (listAdapter != null && conversation != null) {
                    // The index is taken before removal because notifyItemRemoved needs the
                    // position the item had in the adapter.
                    val index: Int = listAdapter.conversations!!.indexOf(conversation)
                    listAdapter.conversations!!.remove(conversation)

                    listAdapter.notifyItemRemoved(index)
                }
            }
        } else {
            conversationList.updateConversation(conversation)
        }

        // Runs after both branches, so deleting the last conversation switches the screen to the
        // empty view.
        updateEmptyState()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Clearing the search reloads conversations through the view model, while any other text
        // filters the current adapter. The !! throws if the list has no dispatching listener yet.
        if (s.isEmpty()) {
            chatViewModel.getConversations()
        } else {
            s.toString().let {
                conversationList.dispatchingListener!!.target?.let { adapter ->
                    ListFilter(adapter, 2).filter(it)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}

    /**
     * Needs both the dispatching listener and its target adapter, and throws NullPointerException
     * otherwise. With zero items it also stops the shimmer, but the non-empty branch leaves the
     * shimmer as it is.
     */
    fun updateEmptyState() {
        val dispatchingListener = conversationList.dispatchingListener!!
        val adapter = dispatchingListener.target!!
        if (adapter.itemCount == 0) {
            hideShimmer()
            _binding.noConversationView.visibility = View.VISIBLE
            conversationList.visibility = View.GONE
        } else {
            _binding.noConversationView.visibility = View.GONE
            conversationList.visibility = View.VISIBLE
        }
    }

    /**
     * For example, with isLoading true a conversation whose unreadMessageCount is 0 is left out
     * and one with 3 is kept; with it false, both are kept.
     */
    var isLoading = false

    /** Whether the loaded conversation belongs on the list: any one, or in isLoading mode an unread one. */
    fun makeConversationListOnSuccess(conversation: Conversation): Boolean =
        !isLoading || conversation.unreadMessageCount > 0

    /** The loaded page goes on the list and into the local store. */
    suspend fun makeConversationListOnComplete(conversations: List<Conversation>) {
        // The list is set before updateEmptyState so the empty check sees the new item count.
        conversationList.setConversationList(conversations)
        hideShimmer()
        updateEmptyState()
        chatViewModel.addChats(conversations)
    }

    /**
     * Each message type updates the stored last message of the conversation named by its
     * conversationId.
     */
    suspend fun addConversationListenerOnTextMessageReceived(message: TextMessage) =
        chatViewModel.updateLastMessage(message.conversationId, message)

    suspend fun addConversationListenerOnMediaMessageReceived(message: MediaMessage) =
        chatViewModel.updateLastMessage(message.conversationId, message)

    suspend fun addConversationListenerOnCustomMessageReceived(message: CustomMessage) =
        chatViewModel.updateLastMessage(message.conversationId, message)

    /** The opened conversation is read: its stored unread count goes to zero. */
    suspend fun onViewCreatedOnItemClick() =
        chatViewModel.updateUnreadMessageCount(pendingConversation!!.conversationId)

    /**
     * Besides stopping the placeholder, this shows the title and the search box.
     */
    fun hideShimmer() {
        shimmer.shimmerLayout.stopShimmer()
        shimmer.shimmerLayout.visibility = View.GONE
        shimmer.title.visibility = View.VISIBLE
        _binding.searchBox.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // These use the same key the listeners were registered under. Removing them here, not in
        // onDestroyView, matches registering them once per instance.
        BeldeTro.removeMessageListener("ConversationList")
        BeldeTro.removeGroupListener("ConversationList")
        super.onDestroy()
    }

}
