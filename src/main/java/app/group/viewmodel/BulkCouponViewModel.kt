/*
 * Starts the bulk coupon and group user count requests for one group and exposes their progress
 * and results as LiveData. Each load method first raises a loading flag, except insertAction. It
 * then runs the repository Single on the io scheduler and delivers the result on the main thread
 * into a callback object. That callback is added to disposables so that onCleared can cancel it.
 * UserCountCallback writes results back into this view model's fields and picks the field by the
 * type code it is given.
 */
package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.GroupOffer
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.BlueGreenGroupInviteCode
import com.jallarel.app.model.source.local.entity.BlueGreenGroupUserCount
import com.jallarel.app.model.source.local.entity.GroupUser
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import io.reactivex.disposables.CompositeDisposable
import app.checkout.NumberObserver
import com.squareup.moshi.Moshi

class BulkCouponViewModel(
    val groupRepository: GroupRepository,
    val loginRepository: LoginRepository,
    val moshi: Moshi
) : ViewModel() {

    // LiveData for loading states
    val userCountLoading = MutableLiveData<Boolean>()
    val actionLoading = MutableLiveData<Boolean>()
    val couponsLoading = MutableLiveData<Boolean>()

    // LiveData for data
    val couponUsage = MutableLiveData<Any?>()
    val couponStatus = MutableLiveData<List<BlueGreenGroupInviteCode>>()
    val groupUserCountList = MutableLiveData<List<GroupUser>>()
    val groupUserCount = MutableLiveData<String?>()
    val couponDetails = MutableLiveData<BlueGreenGroupUserCount?>()
    val couponListData = MutableLiveData<Any?>()
    val avlCouponList = MutableLiveData<Any?>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Holds every observer started by the load methods; disposing it in onCleared stops callbacks
     * from posting into a cleared view model.
     */
    val disposables = CompositeDisposable()
    /** The repository and the response parser under the names GrowGroupFragment reads them. */
    val repository get() = groupRepository
    val responseState get() = moshi
    val couponUpdated = MutableLiveData<Any?>()
    /** The offers of the group shown on the visitor's catalog page. */
    val bulkCoupons = MutableLiveData<List<GroupOffer>?>()
    /** The group's terms accepted by the member (GroupFragmentClickHandler). */
    val termsAcceptedResult = MutableLiveData<Any?>()
    /**
     * Returns the same actionLoading instance, so observing either name sees the same values.
     */
    val loading get() = actionLoading

    fun loadAvlBulkCoupons(groupId: Int) {
        couponsLoading.postValue(true)
        val single = groupRepository.getAvlBulkCouponList(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Type code 0 makes the callback clear couponsLoading and publish the list into
        // avlCouponList as a one-shot value.
        val observer = UserCountCallback(this, moshi, 0)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun loadGroupUserCount(groupId: Int) {
        userCountLoading.postValue(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getGroupUserCount(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Type code 3 makes the callback clear userCountLoading and post the count's value to
        // groupUserCount, or post the message to errorMessage when the response flags an error.
        val observer = UserCountCallback(this, moshi, 3)
        single.subscribe(observer)
        disposables.add(observer)
    }

    fun insertAction(actionType: ActionType, targetId: Int) {
        // No loading flag is raised here, and the third repository argument is always null from
        // this method.
        val single = groupRepository.insertAction(actionType, targetId, null)
            .subscribeOn(Schedulers.io())
        // Deliver the result on the main thread
        val observed = single.observeOn(AndroidSchedulers.mainThread())
        val observer = NumberObserver(1)
        observed.subscribe(observer)
        disposables.add(observer)
    }

    fun updateBulkCoupon(coupon: BulkCoupon) {
        // couponsLoading is raised here, and the result goes to PaymentCallback, which is also
        // given the coupon being updated.
        couponsLoading.postValue(true)
        val single = groupRepository.updateBulkCoupon(coupon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = PaymentCallback(this, coupon, moshi, 1)
        single.subscribe(observer)
        disposables.add(observer)
    }

    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
