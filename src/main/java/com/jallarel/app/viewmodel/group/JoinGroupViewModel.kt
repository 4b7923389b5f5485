package com.jallarel.app.viewmodel.group

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beldetro.chat.core.BeldeTro
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.squareup.moshi.Moshi
import app.group.viewmodel.ChannelJoinRunnable
import groupjoin.CometLoginCallback
import groupjoin.GroupResultConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.text.Regex
import app.text.AppViewUtils

/** The group and catalog screens ask for this view model as GroupViewModel. */
typealias GroupViewModel = JoinGroupViewModel

class JoinGroupViewModel(
    private val groupRepository: GroupRepository,
    private val loginRepository: LoginRepository,
    private val moshi: Moshi,
) : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val bannerResult = MutableLiveData<String>()
    val groupResult = MutableLiveData<List<SocialUpdate>>()
    val inviteGroupResult = MutableLiveData<BannerList?>()
    val joinResult = MutableLiveData<Group?>()
    val loggedInState = MutableLiveData<Group?>()
    val loginResult = MutableLiveData<Boolean?>()
    val joinedGroups get() = loginResult
    val leaveData = MutableLiveData<Any?>()

    private val disposables = CompositeDisposable()

    fun searchGroups(
        offset: Int,
        searchKeywords: String,
    ) {
        // An empty query is allowed only when paging (offset > 0).
        if (searchKeywords.isNotEmpty() || offset > 0) {
            loadingState.postValue(true)
            val searchObserver = GroupResultConsumer(this, moshi, 0)
            groupRepository.findGroups(
                searchKeywords,
                offset,
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver)
            disposables.add(searchObserver)
        } else {
            errorMessage.postValue("Please enter valid search query")
        }
    }

    fun loadBanner(bannerId: Int) {
        loadingState.postValue(true)
        val bannerObserver = GroupResultConsumer(this, moshi, 1)
        groupRepository.getSingleBannerData(bannerId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bannerObserver)
        disposables.add(bannerObserver)
    }

    fun loadGroupById(groupId: Int) {
        loadingState.postValue(true)
        val groupObserver = GroupResultConsumer(this, moshi, 2)
        groupRepository.getSingleGroupById(groupId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(groupObserver)
        disposables.add(groupObserver)
    }

    fun loadGroupByInviteCode(inviteCode: String) {
        loadingState.postValue(true)
        val inviteObserver = GroupResultConsumer(this, moshi, 3)
        groupRepository.getSingleGroupByInviteCode(inviteCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(inviteObserver)
        disposables.add(inviteObserver)
    }

    /**
     * This makes the same repository call as loadGroupByInviteCode. Only the number given to
     * GroupResultConsumer differs (4 instead of 3).
     */
    fun loadGroupByInviteCodePreview(inviteCode: String) {
        loadingState.postValue(true)
        val previewObserver = GroupResultConsumer(this, moshi, 4)
        groupRepository.getSingleGroupByInviteCode(inviteCode).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(previewObserver)
        disposables.add(previewObserver)
    }

    /** The group screens' name for joinGroup: the second value goes to the backend as the coins. */
    fun joinGroupWithLogin(groupId: Int, invitedBy: Int, invitedByType: String) = joinGroup(groupId, invitedBy, invitedByType)

    fun joinGroup(groupId: Int, invitedBy: Int, invitedByType: String) {
        // Without a BeldeTro session, no join request is sent from here. The group arguments go
        // to CometLoginCallback.
        if (BeldeTro.getLoggedInUser() == null) {
            loginRepository.prefs.apply {
                val user = User(
                    this.getAsInteger("com.jallarel.app.user_id"),
                    this.getAsString("com.jallarel.app.user_phone") ?: "",
                    "",
                    "",
                    this.getAsString("com.jallarel.app.dp_url") ?: "",
                    this.getAsString(LoginRepository.USER_NAME) ?: "",
                    this.getAsInteger("com.jallarel.app.current_welcome_step"),
                    isBeldetroCreated = this.getAsBoolean("com.jallarel.app.is_beldetro_account_created"),
                )
                // With no stored user id nothing happens: no loading state, no error and no join
                // request.
                if (user.userId > 0) {
                    val cometUser = com.beldetro.chat.models.User().apply {
                        setUid(user.userId.toString())
                        setName(user.name.trim())
                        setAvatar(user.dpUrl)
                    }
                    val cometUserLogin = loginRepository.prefs
                    if (BeldeTro.getLoggedInUser() == null) {
                        // names that are mostly digits (phone numbers) get all digits but the first masked
                        var name = user.name
                        // Drops asterisks, letters, dots, commas and spaces, so mostly digits
                        // remain. "Sam 98765 43210" leaves "9876543210", 10 characters, which is
                        // over 9.
                        val nameWithoutSpecialSymbol = name.replace(Regex("[*a-zA-Z., ]"), "")
                        if (nameWithoutSpecialSymbol.length > 9) {
                            val bexp = Regex("(?<=\\d)\\d")
                            // The lookbehind keeps the first digit of each run, so "Sam 98765
                            // 43210" becomes "Sam 9**** 4****".
                            name = bexp.replace(name, "*")
                        }
                        // CometLoginCallback receives this masked name through user.
                        user.name=name
                        BeldeTro.login(
                            user.userId.toString(),
                            "YOUR_BELDETRO_AUTH_KEY",
                            CometLoginCallback(cometUserLogin, this@JoinGroupViewModel, user, groupId,invitedBy,invitedByType)
                        )
                    }
                }
            }
        } else {
            loadingState.postValue(true)
            val joinObserver = GroupResultConsumer(this, moshi, 5)
            // The doOnNext side effects run before joinObserver receives the result.
            groupRepository.joinGroup(
                groupId,
                invitedBy,
                invitedByType
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    if (result.error) {
                        errorMessage.postValue(result.message)
                    } else {
                        // Step 4 is stored as the welcome step, and the user's topic is
                        // subscribed; the observer then posts loginResult.
                        loginRepository.currentWelcomeStep = 4
                        AppViewUtils.subscribeUserTopic(loginRepository.userId.toString())
                    }
                }
                .subscribe(joinObserver)
            disposables.add(joinObserver)
        }
    }

    fun joinGroupWithSource(registrationSource: UserRegistrationSource, inviteCode: String) {
        // ORGANIC is treated like a participant referral. Any other source yields "", and the
        // method then does nothing, with no loading state or error.
        val invitedByType = when (registrationSource) {
            UserRegistrationSource.USER_REGISTRATION_SOURCE_OWNER_REFERRAL -> {
                "ownerInvite"
            }
            UserRegistrationSource.USER_REGISTRATION_SOURCE_PARTICIPANT_REFERRAL,
            UserRegistrationSource.USER_REGISTRATION_SOURCE_ORGANIC,
            -> {
                "participantInvite"
            }
            else -> {
                ""
            }
        }
        if (invitedByType.isNotEmpty()) {
            loadingState.postValue(true)
            val sourceJoinObserver = GroupResultConsumer(this, moshi, 6)
            groupRepository.joinGroup(
                inviteCode,
                invitedByType,
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sourceJoinObserver)
            disposables.add(sourceJoinObserver)
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        /**
         * These maps are shared by every instance for the whole process and are never cleared in
         * onCleared.
         */
        val sessionCache: HashMap<Int, Boolean> = HashMap()
        val inviteCache: HashMap<String, String> = HashMap()
    }

    /**
     * Returns false while BeldeTro has no logged-in user, after scheduling a retry. Otherwise it
     * refreshes the push subscription if needed and then joins.
     */
    fun ensureCometSubscription(user: User, groupId: Int, invitedBy: Int, invitedByType: String):Boolean{
        if(BeldeTro.getLoggedInUser()==null) {
            // retry once the BeldeTro login has completed
            val handler= Handler()
            handler.postDelayed(ChannelJoinRunnable(this,user,groupId,invitedBy,invitedByType), 1000L)
            return false
        }
        val prefs=loginRepository.prefs
        if(BeldeTro.getLoggedInUser()!=null){
            // resubscribe when notifications are off, not subscribed or the subscription is older than five days
            if(!prefs.getAsBoolean("com.jallarel.app.is_comet_notification_on")||
                !prefs.getAsBoolean("com.jallarel.app.is_comet_subscribed") ||
                System.currentTimeMillis()-prefs.getAsLong("com.jallarel.app.comet_last_subscription_time")
                >432000000L){
                var firebase_token=prefs.getAsString("com.jallarel.app.firebase_token")
                // With no Firebase token but an existing subscription, it skips resubscribing and
                // the preference writes and joins directly.
                if(firebase_token.isNullOrEmpty() && prefs.getAsBoolean("com.jallarel.app.is_comet_subscribed")){
                    joinGroup(groupId,invitedBy,invitedByType)
                    return BeldeTro.getLoggedInUser()!=null
                }
                AppViewUtils.subscribeUserTopic(user.userId.toString())
                prefs.writeBool(true,"com.jallarel.app.is_comet_notification_on")
                prefs.writeBool(true,"com.jallarel.app.is_comet_subscribed")
                // The timestamp is written only after subscribing. That restarts the 432000000 ms
                // window (5 × 86400000 ms).
                prefs.writeLong(System.currentTimeMillis(),"com.jallarel.app.comet_last_subscription_time")
            }
        }
        joinGroup(groupId,invitedBy,invitedByType)
        if(BeldeTro.getLoggedInUser()==null){
            return false
        }
        return true
    }

}
