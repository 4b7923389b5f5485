/*
 * Drives the calls, messages, offers and vouchers a user sees for a group. Each request method
 * raises callState, messageState or voucherState, runs its repository call on the io scheduler and
 * hands the reply on the main thread to GroupCommunicationCallback or PaymentCallback, along with
 * this view model, the parser and an integer per request. All subscriptions share
 * compositeDisposable, which onCleared disposes.
 */
package com.jallarel.app.viewmodel.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import observers.GroupCommunicationCallback
import app.group.viewmodel.PaymentCallback
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.GroupMessage

class GroupCommunicationViewModel(val groupRepository: GroupRepository, private val accountRepository: AccountRepository, val loginRepository: LoginRepository, val moshi: Moshi) : ViewModel() {
    /** groupRepository, under the name that the message dialog's listener reads. */
    val repository get() = groupRepository

    var callable: Boolean = true
    /**
     * callState is the busy flag for calls, offers, info and closing an offer; voucher requests
     * raise voucherState and message loads raise messageState instead.
     */
    val callState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()
    val messageState = MutableLiveData<Boolean>()
    val voucherState = MutableLiveData<Boolean>()

    val walletState = MutableLiveData<Boolean>()
    val offerState = MutableLiveData<Boolean>()
    val couponState = MutableLiveData<Boolean>()
    val actionState = MutableLiveData<String?>()
    val reasonState = MutableLiveData<String>()
    val groupState = MutableLiveData<CanCall?>()
    val joinState = MutableLiveData<GroupJoinResponse?>()
    val groupMessage = MutableLiveData<GroupMessage?>()
    val infoState = MutableLiveData<Boolean>()
    val communicationData = MutableLiveData<Any?>()
    /** The group's current offer (loadCurrentGroupOffer); the offer screen acts on it as the active one. */
    val offer = MutableLiveData<com.jallarel.app.model.source.local.entity.GroupOffer?>()
    val active get() = offer
    /** A first order offer's activation or deactivation went through (the grow group screen flips its state). */
    val offerUpdated = MutableLiveData<Boolean>()

    val compositeDisposable = CompositeDisposable()

    fun checkCanCall(id: Int) {
        callState.value = true
        // The user id is read from loginRepository on every call rather than kept in a field.
        val userId = loginRepository.getUserId()
        compositeDisposable.add(groupRepository.getCanCall(userId, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 1)))
    }

    /**
     * Raises the same callState as checkCanCall; the reply goes to the callback with 2.
     */
    fun loadCurrentGroupOffer(id: Int) {
        callState.value = true
        val userId = loginRepository.getUserId()
        compositeDisposable.add(groupRepository.getCurrentGroupOffer(userId, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 2)))
    }

    /**
     * Raises messageState, not callState, and hands the reply of getGroupMessageIfNotSeen to the
     * callback with 3.
     */
    fun loadGroupMessage(id: Int) {
        messageState.value = true
        val userId = loginRepository.getUserId()
        compositeDisposable.add(groupRepository.getGroupMessageIfNotSeen(userId, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 3)))
    }

    /**
     * A null action is sent as an empty string; the callback gets 4, the same number submit
     * passes.
     */
    fun actionOnCall(id: Int, action: String?) {
        callState.value = true
        val userId = loginRepository.getUserId()
        compositeDisposable.add(groupRepository.actionOnCall(userId, id, action.orEmpty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 4)))
    }

    /**
     * A null reason is sent as an empty string, so the request still goes out; the callback gets
     * 5.
     */
    fun reasonToCall(id: Int, reason: String?) {
        callState.value = true
        val userId = loginRepository.getUserId()
        compositeDisposable.add(groupRepository.reasonToCall(userId, id, reason.orEmpty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 5)))
    }

    /**
     * Works by the uid passed in, not the logged-in user: the type is always COUPON_GIFT_VOUCHER
     * and the action activateVoucherByUID. No wallet lookup comes first, and the callback gets 0.
     */
    fun activateVoucher(id: Int, offerId: Int, amount: Int, uid: String) {
        voucherState.value = true
        compositeDisposable.add(groupRepository.updateVoucher(id, uid, offerId, amount, CouponType.COUPON_GIFT_VOUCHER, "activateVoucherByUID").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 0)))
    }

    /**
     * Only the gift voucher type raises voucherState; any other type raises callState. The wallet
     * balance is fetched first, and if that fails the error reaches PaymentCallback and
     * updateVoucher is never sent.
     */
    fun updateGroupOffer(id: Int, offerId: Int, amount: Int, isVoucherGifted: Boolean, giftAmount: Long, cartValue: Int, couponType: CouponType) {
        if (couponType == CouponType.COUPON_GIFT_VOUCHER) voucherState.value = true
        else callState.value = true
        val userId = loginRepository.getUserId()
        compositeDisposable.add(accountRepository.getWalletBalance(userId)
                .flatMap {
                    // the offer is activated for the user once the wallet balance is loaded
                    groupRepository.updateVoucher(id, userId.toString(), offerId, amount, couponType, "activateVoucherByUserId")
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(PaymentCallback(this, couponType, moshi, 0)))
    }

    /** The owner's new short info for a group; infoState tells whether it was saved. */
    fun updateGroupInfo(id: Int, info: String) {
        callState.value = true
        val userId = loginRepository.getUserId()
        compositeDisposable.add(groupRepository.updateGroupInfo(userId, id, info).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 6)))
    }

    /** Closes the offer [id] of the group [groupId]: the amount and text go with it unused by a close. */
    fun submit(id: Int, groupId: Int, amount: Int, text: String) {
        callState.value = true
        val userId = loginRepository.getUserId()
        // amount is passed through while text is not sent; false, -1L, 0 and
        // COUPON_FIRST_ORDER_DISCOUNT are fixed here, and the callback gets 4 like actionOnCall.
        compositeDisposable.add(groupRepository.updateFirstOrderOffer(id, userId, groupId, amount, false, -1L, 0, CouponType.COUPON_FIRST_ORDER_DISCOUNT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(GroupCommunicationCallback(this, moshi, 4)))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any request still in flight, so neither callback runs after this view
        // model is cleared.
        compositeDisposable.dispose()
    }
}
