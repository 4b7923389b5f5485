/*
 * Runs a user's actions on groups: loading their stored groups, leaving, rating, logging a visit,
 * bumping a counter, updating a join action and checking storage permission for a screenshot. Each
 * action starts a repository stream on the io scheduler and adds the subscription to
 * compositeDisposable, which onCleared disposes. Most replies reach the main thread and go to a
 * callback that gets this view model, the Moshi parser and an integer. Apart from the loading and
 * error flags set here, no method in this class writes its LiveData fields.
 */
package com.jallarel.app.viewmodel.group

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.CatalogUpdateCallback
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.Prefs
import com.squareup.moshi.Moshi
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import app.group.viewmodel.GroupActionCallback
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.model.source.local.entity.Group
import app.group.viewmodel.PositionedValueCallback
import timber.log.Timber

class GroupActionViewModel(private val groupRepository: GroupRepository, private val prefs: Prefs, private val moshi: Moshi) : ViewModel() {

    /**
     * Each lazy field builds its LiveData on first read, so the aliases below and every observer
     * share that one instance.
     */
    val isLoading by lazy { MutableLiveData<Boolean>() }
    val error by lazy { MutableLiveData<String>() }
    val isSuccessful by lazy { MutableLiveData<Boolean>() }

    /** The names under which the promotion dialog reads the loading flag, the repository and the result. */
    val loading get() = isLoading
    val repository get() = groupRepository
    val campaignResult get() = isSuccessful

    val isLoadingRating by lazy { MutableLiveData<Boolean>() }
    val errorRating by lazy { MutableLiveData<String>() }
    val isSuccessfulRating by lazy { MutableLiveData<Boolean>() }

    val groupJoinResponse by lazy { MutableLiveData<GroupJoinResponse>() }
    val connectGroup get() = groupJoinResponse
    val uri by lazy { MutableLiveData<String>() }
    val groupRatings by lazy { MutableLiveData<List<GroupRating>>() }
    val groups by lazy { MutableLiveData<MutableList<Group>>() }
    val enrollData by lazy { MutableLiveData<Any?>() }
    /**
     * Every subscription in this class goes here; disposing it also stops a request still waiting
     * out its delay.
     */
    val compositeDisposable by lazy { CompositeDisposable() }

    fun loadMyGroups() {
        compositeDisposable.add(groupRepository.getMyGroupsFromDb()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(GroupActionCallback(this, moshi, 0)))
    }

    /**
     * isLoading turns true before the request starts; delay holds the reply back two seconds
     * before PositionedValueCallback, which also gets groupId, sees it.
     */
    fun leaveGroup(groupId: Int) {
        isLoading.value = true
        val userId = prefs.getAsInteger("com.jallarel.app.user_id")
        compositeDisposable.add(groupRepository.leaveGroup(userId, groupId).delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PositionedValueCallback(this, groupId, moshi, 0)))
    }

    /**
     * No flag is raised here; CatalogUpdateCallback gets only the parser and 3.
     */
    fun logVisit(id: Int) {
        compositeDisposable.add(groupRepository.logVisitGroup(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(CatalogUpdateCallback(moshi, 3)))
    }

    fun submitRating(rating: Float, comment: String?, id: Int) {
        // Only a rating of exactly 0 is refused, with a message and no request; any other value,
        // even a negative one, goes through.
        if (rating == 0f) {
            errorRating.value = "Please provide rating"
            return
        } else isLoadingRating.value = true
        val userId = prefs.getAsInteger("com.jallarel.app.user_id")
        // The float is cut to an Int, so 3.5 is sent as 3; a null comment is sent as an empty
        // string. The reply reaches GroupActionCallback with 2 five seconds late.
        compositeDisposable.add(groupRepository.submitRating(userId, rating.toInt(), comment.orEmpty(), id, -1)
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupActionCallback(this, moshi, 2)))
    }

    /**
     * The emitted 1 is ignored; it only moves updateCounter onto the io thread. The outcome
     * is logged and no LiveData changes.
     */
    fun updateCounter(id: Int) {
        // The success log runs on a computation thread after observeOn; a throw from updateCounter
        // reaches only the error log.
        compositeDisposable.add(Observable.just(1).subscribeOn(Schedulers.io())
                .map { groupRepository.updateCounter(id) }
                .observeOn(Schedulers.computation())
                .subscribe({ Timber.d("value updated") }, { Timber.e(it); }))
    }

    /** [updateJoinAction] under the name that the home screen's delayed join calls it. */
    fun performGroupAction(id: Int, actionType: GroupJoinActionType, file: File?) = updateJoinAction(id, actionType, file)

    /**
     * A null file is passed on as is; no loading flag is raised, and the reply goes to
     * GroupActionCallback with 3.
     */
    fun updateJoinAction(id: Int, actionType: GroupJoinActionType, file: File?) {
        compositeDisposable.add(groupRepository.updateJoinAction(id, actionType, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupActionCallback(this, moshi, 3)))
    }

    /**
     * From Android 10 on the stream emits true at once and nothing else happens; before it, only a
     * denial writes error and, given a context, shows a toast.
     */
    fun updateScreenshot(rxPermissions: RxPermissions, context: Context?) {
        // storage access needs no request from Android 10 on
        compositeDisposable.add(Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .flatMap { if (it) Observable.just(true) else rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
                .doOnNext { granted ->
                    if (!granted) {
                        error.value = "Storage permission denied"
                        context?.let { Toast.makeText(it, "Storage permission denied", Toast.LENGTH_SHORT).show() }
                    }
                }
                .subscribe({ }, {
                    Timber.e(it)
                }))
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }
}
