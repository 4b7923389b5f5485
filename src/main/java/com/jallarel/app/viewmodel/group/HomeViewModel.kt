/*
 * Backs the group home feed: it loads the owner's groups, a single group, user details, a popup
 * and upcoming live sessions, posts discount notices and live session interest, syncs unsynced
 * catalog data and works out which feed rows are new. Repository calls run on the io scheduler
 * and, except the catalog sync, reply on the main thread to GroupSingleCallback,
 * PositionedValueCallback or CatalogUpdateCallback with an integer per request. submitList and
 * updateListAndReturnDiff compute here and write homeData or listState themselves. Every
 * subscription joins compositeDisposable, disposed in onCleared.
 */
package com.jallarel.app.viewmodel.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CatalogUpdateCallback
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.UserNotificationCount
import com.jallarel.app.model.source.local.entity.UserPopup
import com.jallarel.app.model.source.local.entity.group.UserNotificationList
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.group.LiveSession
import com.jallarel.app.model.source.local.entity.group.OrderNotificationList
import com.jallarel.app.model.source.local.entity.group.ParcelRefusalData
import com.jallarel.app.view.group.DiffAndData
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.group.viewmodel.GroupSingleCallback
import app.group.viewmodel.PositionedValueCallback
import timber.log.Timber

/** The group screens ask for this view model as GroupHomeViewModel. */
typealias GroupHomeViewModel = HomeViewModel

class HomeViewModel(val groupRepository: GroupRepository, private val accountRepository: AccountRepository, private val catalogRepository: CatalogRepository, val loginRepository: LoginRepository, val moshi: Moshi) : ViewModel() {

    /**
     * ownerLoading is the one busy flag here; loadPopup and syncNotSyncedData raise none.
     */
    val ownerLoading = MutableLiveData<Boolean>()
    val ownerGroups = MutableLiveData<List<Group>>()
    val errorState = MutableLiveData<String?>()

    val popupState = MutableLiveData<UserPopup?>()
    val singleGroup = MutableLiveData<Group?>()
    val userDetails = MutableLiveData<User?>()
    val discountState = MutableLiveData<UserNotificationCount?>()
    val syncState = MutableLiveData<Boolean?>()

    val liveSessionState = MutableLiveData<List<LiveSession>>()
    /**
     * Holds only the rows updateListAndReturnDiff found new, not the whole list.
     */
    val listState = MutableLiveData<List<Any>?>()
    val updateState = MutableLiveData<Int?>()
    val filterState = MutableLiveData<String?>()
    val sortState = MutableLiveData<String?>()
    val countState = MutableLiveData<MutableList<Any>?>()
    val pageState = MutableLiveData<MutableList<Any>?>()
    val refreshState = MutableLiveData<Boolean?>()

    val dataState = MutableLiveData<Group?>()
    val itemsState = MutableLiveData<List<UserNotificationList>?>()
    val selectionState = MutableLiveData<Int?>()
    val resultState = MutableLiveData<String?>()

    val compositeDisposable = CompositeDisposable()

    /** The banner click report (GroupClickListener) reads these under their short names; its callback takes the parser as bannerClickResult. */
    val loading get() = ownerLoading
    val repository get() = groupRepository
    val disposables get() = compositeDisposable
    val bannerClickResult get() = moshi

    /** The home feed's rows with the diff from the rows shown before; see submitList. */
    val homeData = MutableLiveData<DiffAndData?>()
    val orderNotification = MutableLiveData<OrderNotificationList?>()
    val parcelNotification = MutableLiveData<ParcelRefusalData?>()
    val emptyState = MutableLiveData<Boolean?>()
    val welcomeStepData = MutableLiveData<Int?>()

    /** The home feed's own sections: the user's upcoming live sessions (GroupSingleCallback 7). */
    fun fetchHomeSections() {
        ownerLoading.value = true
        compositeDisposable.add(groupRepository.getUpcomingSession(loginRepository.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GroupSingleCallback(this, moshi, 7)))
    }

    /**
     * Diffs the rows now shown (oldList) against newList off the main thread, by equals, and posts
     * both to homeData; the observer puts newList into the adapter and dispatches the diff.
     */
    fun submitList(newList: List<Any>, oldList: ArrayList<Any>) {
        // Copied before the background work so the diff reads a fixed snapshot even if the
        // caller's list changes meanwhile.
        val shown = ArrayList(oldList)
        // The diff is built on a computation thread; only the Parcelable rows of newList go into
        // homeData's data.
        compositeDisposable.add(Observable.fromCallable {
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = shown.size
                override fun getNewListSize() = newList.size
                // Rows are the same item only when equals holds, so a row with any changed field
                // shows as a removal plus an insertion, not a change.
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = shown[oldPosition] == newList[newPosition]
                // Always true, since any pair that passed areItemsTheSame is already equal.
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
            })
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ homeData.value = DiffAndData(it, newList.filterIsInstance<Parcelable>()) }, { Timber.e(it) }))
    }

    fun loadOwnerGroups() {
        ownerLoading.value = true
        val userId = loginRepository.getUserId()
        // Only an owner whose status equals UserStatus.VERIFIED.value gets a request, with the
        // user id as both owner and user; anyone else sees ownerLoading drop to false at once and
        // ownerGroups unchanged.
        if (accountRepository.getOwnerStatus() == UserStatus.VERIFIED.value) {
            compositeDisposable.add(groupRepository.fetchGroupsForOwnerAndUser(userId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(GroupSingleCallback(this, moshi, 2)))
        } else ownerLoading.value = false
    }

    fun loadPopup() {
        compositeDisposable.add(loginRepository.getPopup().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GroupSingleCallback(this, moshi, 5)))
    }

    fun saveLastPopupId(id: Int) {
        // Stores the id under LoginRepository.LAST_POPUP_ID right away on the calling thread, with
        // no stream involved.
        loginRepository.getPrefs().writeInt(id, LoginRepository.LAST_POPUP_ID)
    }

    fun loadSingleGroup(id: Int) {
        ownerLoading.value = true
        compositeDisposable.add(groupRepository.getSingleGroup(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GroupSingleCallback(this, moshi, 6)))
    }

    fun loadUserDetails(userId: String) {
        ownerLoading.value = true
        // userId must be a decimal integer string; for input like 12a, toInt throws
        // NumberFormatException here on the caller's thread, before any request. The callback gets
        // 8.
        compositeDisposable.add(loginRepository.getUserDetails(userId.toInt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GroupSingleCallback(this, moshi, 8)))
    }

    fun notifyDiscount(id: Int) {
        ownerLoading.value = true
        compositeDisposable.add(groupRepository.postDiscountNotification(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GroupSingleCallback(this, moshi, 12)))
    }

    fun updateInterest(id: Int, liveSession: LiveSession, isJoining: Boolean) {
        ownerLoading.value = true
        val userId = loginRepository.getUserId()
        // PositionedValueCallback gets the session's id and 1.
        compositeDisposable.add(groupRepository.updateInterestLiveSession(userId, id, liveSession, isJoining)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(PositionedValueCallback(this, id, moshi, 1)))
    }

    fun syncNotSyncedData() {
        // Replies are observed on a computation thread, not the main one, so CatalogUpdateCallback
        // with 6 runs off the UI thread.
        compositeDisposable.add(catalogRepository.getNotSyncedData()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation()).subscribeWith(CatalogUpdateCallback(moshi, 6)));
    }

    /**
     * saved is a copy taken now for the io thread; on the main thread the found items are checked
     * again against the live savedList, dropping any added there meanwhile, then appended and
     * posted. With savedList [a, b] and data [b, c], found and fresh are [c], savedList becomes
     * [a, b, c] and listState is [c].
     */
    fun updateListAndReturnDiff(savedList: ArrayList<Any>?, data: ArrayList<Any>) {
        val saved = savedList?.let { ArrayList(it) }
        compositeDisposable.add(Observable.just(1).subscribeOn(Schedulers.io())
                .map {
                    // items of data that the saved list does not hold yet
                    data.filter { saved?.contains(it) != true }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ found ->
                    val fresh = found.filter { savedList?.contains(it) != true }
                    // With a null savedList every item of data counts as new and is posted but
                    // nothing is stored; duplicates inside data are all kept, so [c, c] posts [c,
                    // c].
                    savedList?.addAll(fresh)
                    listState.value = fresh
                }, { Timber.e(it) }))
    }

    override fun onCleared() {
        super.onCleared()
        // An exception from dispose is printed instead of being thrown out of onCleared.
        try {
            compositeDisposable.dispose()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
