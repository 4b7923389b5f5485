package com.jallarel.app.viewmodel

import android.Manifest
import android.app.Application
import android.os.Build
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.MessageSendCallback
import callbacks.ProductLoginListener
import app.callbacks.ProductSubmitRunnable
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.TextMessage
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.ChatRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.model.source.local.entity.collections.Product
import app.text.AppViewUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.squareup.moshi.Moshi

class ChatViewModel(app: Application,
                    groupRepository: GroupRepository,
                    private val catalogRepository: CatalogRepository,
                    private val loginRepository: LoginRepository,
                    private val moshi: Moshi,
                    val chatRepository: ChatRepository
) : ViewModel() {

    val tempChatStore = MutableLiveData<TempChatStore>()
    val sendingLoader = MutableLiveData<Boolean>()
    val unreadCount = MutableLiveData<Int>()
    val isSending = MutableLiveData<Boolean>()
    // The visitor's catalog page observes the unread count, the pending message and the sending state under these names.
    val chatContact get() = unreadCount
    val chatMessage get() = tempChatStore
    val chat get() = isSending

    val disposables = CompositeDisposable()
    /** Whether the backend ended the chat (endChat). */
    val resultState = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    suspend fun addChats(chats: List<Conversation>) {
        withContext(Dispatchers.IO) {
            chatRepository.saveConversations(chats)
        }
    }

    fun getConversations() {
        viewModelScope.launch(Dispatchers.IO) {
            chatRepository.getConversations()
        }
    }

    /**
     * Returns false when no BeldeTro user is logged in yet; the product is then sent later, not
     * by this call.
     */
    fun ensureBeldeTroLogin(user: User, name: String, about: String, photoUri: String, content: Product, permission: RxPermissions): Boolean {
        //proceed only if user is logged in, otherwise retry shortly
        if(BeldeTro.getLoggedInUser()==null ) {
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one. The runnable is posted once, 1000 ms later.
            Handler().postDelayed(
                ProductSubmitRunnable(this, user, name, about, photoUri, content, permission),
                1000
            )
            return false
        } else
            //refresh the push subscription when it is off or older than five days
            if(BeldeTro.getLoggedInUser()!=null && (!loginRepository.prefs.getAsBoolean("com.jallarel.app.is_comet_notification_on")
                        || !loginRepository.prefs.getAsBoolean("com.jallarel.app.is_comet_subscribed") ||
                        System.currentTimeMillis()-loginRepository.prefs.getAsLong("com.jallarel.app.comet_last_subscription_time") > 432000000L)){
                // The push topic is refreshed when notifications are off, the user is not
                // subscribed, or the last subscription is more than 432000000 ms old (5 × 24 × 60
                // × 60 × 1000 = five days).
                val token = loginRepository.prefs.getAsString("com.jallarel.app.firebase_token")

                // With no Firebase token but an existing subscription, the refresh is skipped and
                // the timestamp is left alone, so the check runs again on the next call.
                if((token.isNullOrEmpty() && loginRepository.prefs.getAsBoolean("com.jallarel.app.is_comet_subscribed"))){
                    // Arguments bind by position to uid, name and phoneNumber of
                    // sendMessageWImage.
                    sendMessageWImage(name, about, photoUri, content, permission)
                    // The result reports only whether a BeldeTro session exists when this
                    // returns, not whether the message was sent.
                    return BeldeTro.getLoggedInUser() != null
                }

                // The flags and timestamp are written only after the topic subscription is
                // requested, so a throw here leaves the refresh due.
                AppViewUtils.subscribeUserTopic(user.userId.toString())
                loginRepository.prefs.writeBool(true, "com.jallarel.app.is_comet_notification_on")
                loginRepository.prefs.writeBool( true, "com.jallarel.app.is_comet_subscribed")
                loginRepository.prefs.writeLong(System.currentTimeMillis(), "com.jallarel.app.comet_last_subscription_time")
            }

        sendMessageWImage(name, about, photoUri, content, permission)
        return BeldeTro.getLoggedInUser()!=null
    }

    fun sendMessageWImage(uid: String, name: String, phoneNumber: String, product: Product, rxPermission: RxPermissions){
        isSending.postValue(true)
        if (BeldeTro.getLoggedInUser()!=null) {
            // Q is API 29. The single emitted flag selects the branch: from Android 10 on, the
            // send goes ahead without asking for storage permission.
            Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .flatMap { isScopedStorage ->
                    //storage permission is only requested below Android 10
                    if (isScopedStorage) Observable.just(true)
                    else rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                .subscribe { granted ->
                    if (granted) chatRepository.sendProductMessage(product, uid, name, phoneNumber, MessageSendCallback(this) { setTempChat(uid, name, null, phoneNumber) })
                }
                .let(disposables::add)
        } else {
            // Without a BeldeTro session the user is rebuilt from prefs. A userId of 0 or below
            // means no stored account, and nothing is sent or logged in.
            val user = User(
                loginRepository.prefs.getAsInteger("com.jallarel.app.user_id"),
                loginRepository.prefs.getAsString("com.jallarel.app.user_phone") ?: "",
                "",
                "",
                loginRepository.prefs.getAsString("com.jallarel.app.dp_url") ?: "",
                loginRepository.prefs.getAsString(LoginRepository.USER_NAME) ?: "",
                loginRepository.prefs.getAsInteger("com.jallarel.app.current_welcome_step"),
                isBeldetroCreated = loginRepository.prefs.getAsBoolean("com.jallarel.app.is_beldetro_account_created")
            )

            if(user.userId>0){
                val cometUser = com.beldetro.chat.models.User()
                cometUser.uid = user.userId.toString()
                cometUser.name = user.name.trim()
                cometUser.avatar = user.dpUrl
                val prefs = loginRepository.prefs
                if(BeldeTro.getLoggedInUser()==null){
                    // The characters '*', letters, '.', ',' and spaces are stripped, and what is
                    // left is counted. For example, "Ann 9876543210" leaves "9876543210", which is
                    // 10 characters, so the name becomes "Ann 9*********". Only the first digit of
                    // each run is kept. An already masked name leaves too little to pass 9.
                    val regularExpression = Regex("[*a-zA-Z., ]")
                    val text = user.name.replace(regularExpression, "")
                    //mask the digits of a name that is mostly a phone number
                    user.name = if(text.length>9) user.name.replace("(?<=\\d)\\d".toRegex(), "*") else user.name
                    //log user  in to BeldeTro
                    BeldeTro.login(user.userId.toString(),
                            "YOUR_BELDETRO_AUTH_KEY", ProductLoginListener(prefs, this@ChatViewModel, user, uid, name, phoneNumber, product, rxPermission))
                }
            }
        }
    }

    fun setTempChat(uid: String, name: String, about: String?, phoneNumber: String){
        // The synchronous setValue reaches current observers first. The posted null then replaces
        // it, so later observers do not replay the event and must ignore null. setValue requires
        // the main thread.
        sendingLoader.value = true
        sendingLoader.postValue(null)
        // The about text fills the message slot of TempChatStore, and dpUrl is null.
        tempChatStore.value = TempChatStore(uid, name, about ?: "", null, phoneNumber)
        tempChatStore.postValue(null)
    }

    fun setTempChatWithMessage(uid: String, name: String, message: String, dpUrl: String?, phoneNumber: String?){
        sendingLoader.value = true
        sendingLoader.postValue(null)
        tempChatStore.value = TempChatStore(uid, name, message, dpUrl, phoneNumber ?: "")
        tempChatStore.postValue(null)
    }

    /** Starts a chat with a first message; the chat screen opens on sendingLoader. */
    fun startChat(uid: String, name: String, message: String, dpUrl: String?, phoneNumber: String?) =
        setTempChatWithMessage(uid, name, message, dpUrl, phoneNumber)

    /** Opens a one-to-one chat with a member (campaign joinees); the chat screen opens on chatStore. */
    fun startSingleChat(uid: String, name: String, dpUrl: String?, message: String, phoneNumber: String?) =
        setTempChatWithMessage(uid, name, message, dpUrl, phoneNumber)
    val chatStore get() = tempChatStore

    /** Holds a chat with its first message for the chat screen that opens next. */
    fun enqueueTopic(uid: String, name: String, message: String, dpUrl: String?, phoneNumber: String?) =
        setTempChatWithMessage(uid, name, message, dpUrl, phoneNumber)

    fun sendTextMessage(uid: String, name: String, message: String){
        isSending.postValue(true)
        // Receiver type "user" sends one-to-one to uid, not to a group.
        val chatMessage = TextMessage(uid, message, "user")
        BeldeTro.sendMessage(chatMessage, MessageSendCallback(this))
    }

    suspend fun updateLastMessage(name: String, message: BaseMessage){
        withContext(Dispatchers.IO){
            chatRepository.updateLastMessage(name, message)
        }
    }

    suspend fun updateUnreadMessageCount(userId: String){
        withContext(Dispatchers.IO){
            chatRepository.updateUnreadMessageCount(userId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing also drops any permission request still pending, so no send follows after the
        // ViewModel is cleared.
        disposables.dispose()
    }
}
