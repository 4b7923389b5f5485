package com.jallarel.app.view.chat

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ViewModelMapFactory
import app.chat.adapter.ChatMessageAdapter
import app.chat.handlers.ChatButtonClickListener
import app.chat.handlers.ChatLoadRunnable
import app.chat.handlers.GroupEventListener
import app.chat.handlers.MediaMessageListener
import app.chat.handlers.MessageHistoryListener
import app.chat.handlers.UserStatusListener
import app.ui.ZoomImageDialog
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.MessagesRequest
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.MessageReceipt
import com.beldetro.chat.models.TextMessage
import com.beldetro.chat.models.TypingIndicator
import dagger.android.support.AndroidSupportInjection
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.viewmodel.ChatViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import gun0912.tedimagepicker.builder.TedImagePicker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * The message thread of one chat, a child of SingleChatFragment: the history page by page, new
 * messages as they arrive, and the compose box that sends text.
 */
class ChatThreadFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelMapFactory
    lateinit var loginRepository: LoginRepository
    lateinit var accountRepository: AccountRepository
    lateinit var _binding: ChatScreenBinding
    lateinit var chatViewModel: ChatViewModel

    var messageAdapter: ChatMessageAdapter? = null
    var linearLayoutManager: LinearLayoutManager? = null
    var compositeDisposable: CompositeDisposable? = null
    var rxPermissions: RxPermissions? = null
    private var messagesRequest: MessagesRequest? = null

    /** The uid of the other user, or the guid of the group. */
    var chatId: String? = null
    var groupId: String? = null
    /** "user" or "group". */
    var chatType: String? = null
    var name: String? = null
    var avatarUrl: String? = null
    var status: String = ""
    var memberNames: String? = null
    var isBlocked = false
    var blockedUid: String? = null
    var isLoading = false
    var hasNoMoreMessages = false
    var isSending = false
    var smartReplyShown = false
    /** Runs the compose box's typing timeouts (MultiTextWatcher type 10). */
    var timer: java.util.Timer? = null
    /** Whether the compose box is empty or its typing has timed out. */
    private var composeEmpty = true

    fun setComposeEmpty(empty: Boolean) {
        composeEmpty = empty
    }

    /** Whether a voice note is being recorded; the compose box then shows send in place of the mic. */
    var isRecording = false

    /** Typed text stands in the compose box, so its send icon is shown (DelegatingHandler.updateMicSendIcons). */
    fun showSendIcon() {
        setComposeEmpty(false)
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val chat = arguments?.getParcelable<SingleChat>("singleChat")
        if (chat != null) {
            chatId = chat.uid
            groupId = chat.uid
            chatType = chat.type
            name = chat.name
            avatarUrl = chat.avatar
            status = chat.status
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ChatScreenBinding.inflate(inflater, container)
        chatViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ChatViewModel::class.java]
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        compositeDisposable = CompositeDisposable()
        rxPermissions = RxPermissions(this)
        linearLayoutManager = LinearLayoutManager(requireActivity())
        messageAdapter = ChatMessageAdapter(requireActivity(), this)
        _binding.recyclerView.layoutManager = linearLayoutManager
        _binding.recyclerView.adapter = messageAdapter
        _binding.composeBox.composeActionListener = ComposeBoxGalleryListener(this)
        // Back ends the chat on the server before leaving; the call button asks whether a call may be made.
        _binding.appBar.toolbar.setNavigationOnClickListener(ChatButtonClickListener(this, 1))
        _binding.appBar.callButton.setOnClickListener(ChatButtonClickListener(this, 0))
        updateHeader()
        // The header comes from the other side's profile or the group, then the group's members.
        val handler = view.handler ?: android.os.Handler(android.os.Looper.getMainLooper())
        if (chatType == "user") {
            handler.post(ChatLoadRunnable(this, 0))
        } else {
            handler.post(ChatLoadRunnable(this, 1))
            handler.post(ChatLoadRunnable(this, 2))
        }
        isLoading = true
        fetchMoreMessages()
    }

    override fun onResume() {
        super.onResume()
        BeldeTro.addMessageListener(TAG, ChatMessageListener(this))
        BeldeTro.addUserListener(TAG, UserStatusListener(this))
        BeldeTro.addGroupListener(TAG, GroupEventListener(this))
    }

    override fun onPause() {
        super.onPause()
        BeldeTro.removeMessageListener(TAG)
        BeldeTro.removeUserListener(TAG)
        BeldeTro.removeGroupListener(TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable?.dispose()
    }

    /** Asks for the page of messages before the oldest one shown. */
    fun fetchMoreMessages() {
        val request = messagesRequest ?: MessagesRequest.MessagesRequestBuilder().let {
            if (chatType == "user") it.setUID(chatId) else it.setGUID(chatId)
        }.setLimit(30).build().also { messagesRequest = it }
        request.fetchPrevious(MessageHistoryListener(this))
    }

    fun addMessages(messages: List<BaseMessage>) {
        val first = messageAdapter!!.itemCount == 0
        messageAdapter!!.addMessages(messages)
        if (first) scrollToBottom()
    }

    fun hideProgress() {
        _binding.progressBar.visibility = View.GONE
    }

    fun scrollToBottom() {
        val count = messageAdapter?.itemCount ?: 0
        if (count > 0) _binding.recyclerView.scrollToPosition(count - 1)
    }

    fun updateHeader() {
        _binding.appBar.title.text = name
        val url = avatarUrl
        if (url.isNullOrEmpty()) _binding.appBar.avatar.setInitials(name ?: "") else _binding.appBar.avatar.setAvatar(url)
    }

    /** A group action (joined, left, kicked …) shows in the thread of its group. */
    fun updateFromAction(action: Action) {
        if (action.receiverUid == chatId) {
            messageAdapter?.addMessage(action)
            scrollToBottom()
        }
    }

    /** Sends the typed text; an empty or blank message is not sent. */
    fun sendMessage(editText: EditText) {
        val text = editText.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(requireActivity(), "Please type a message", Toast.LENGTH_SHORT).show()
            return
        }
        editText.setText("")
        sendTextMessage(text)
    }

    fun sendTextMessage(text: String) {
        isSending = true
        BeldeTro.sendMessage(TextMessage(chatId, text, chatType), SendMessageCallback(this))
    }

    fun sendSmartReply(text: String) = sendTextMessage(text)

    fun onQuickTextClicked(text: String) = sendTextMessage(text)

    fun uploadFile(file: File, type: String) {
        BeldeTro.sendMediaMessage(MediaMessage(chatId, file, type, chatType), MediaMessageListener(this))
    }

    /** The gallery action's first step: from Android 10 on no storage permission is asked. */
    fun setComposeBoxListenerOnGalleryActionClicked1(screen: ChatThreadFragment): (Any?) -> Any? = { isQ ->
        if (isQ == true) Observable.just(true)
        else screen.rxPermissions!!.request(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Once allowed, the image picker opens and the picked image is sent. */
    fun setComposeBoxListenerOnGalleryActionClicked2(screen: ChatThreadFragment): (Any?) -> Any? = { granted ->
        if (granted == true) TedImagePicker.with(screen.requireContext()).start { uri -> screen.sendImage(uri) }
    }

    /** Copies the picked image into the cache and sends it as an image message. */
    fun sendImage(uri: Uri) {
        val file = File(requireContext().cacheDir, "chat_image_" + System.currentTimeMillis() + ".jpg")
        requireContext().contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        uploadFile(file, "image")
    }

    fun onFileUrlClicked(url: String) {
        val dialog = ZoomImageDialog()
        dialog.arguments = Bundle().apply { putString("url", url) }
        dialog.show(childFragmentManager, "ZoomImage")
    }

    companion object {
        private const val TAG = "ChatThreadFragment"

        private fun belongsTo(screen: ChatThreadFragment, message: BaseMessage): Boolean =
            if (screen.chatType == "user") message.sender?.uid == screen.chatId && message.receiverType == "user"
            else message.receiverUid == screen.chatId

        /** A message of this chat joins the thread and is marked read at once. */
        fun onIncomingMessage(screen: ChatThreadFragment, message: BaseMessage) {
            if (!belongsTo(screen, message)) return
            screen.messageAdapter?.addMessage(message)
            screen.scrollToBottom()
            BeldeTro.markAsRead(message)
        }

        /** Own messages up to the receipt's one get its delivered or read time. */
        fun onMessageReceipt(screen: ChatThreadFragment, receipt: MessageReceipt) {
            val adapter = screen.messageAdapter ?: return
            for (message in adapter.messages.toList()) {
                if (message.id > receipt.messageId || message.sender?.uid != BeldeTro.getLoggedInUser()?.uid) continue
                if (receipt.receiptType == "read" && message.readAt == 0L) message.readAt = receipt.timestamp
                else if (message.deliveredAt == 0L) message.deliveredAt = receipt.timestamp
                else continue
                adapter.updateMessage(message)
            }
        }

        fun onTypingChanged(screen: ChatThreadFragment, indicator: TypingIndicator, typing: Boolean) {
            screen._binding.appBar.subtitle.visibility = View.VISIBLE
            screen._binding.appBar.subtitle.text = if (typing) "typing…" else screen.memberNames ?: screen.status
        }
    }
}
