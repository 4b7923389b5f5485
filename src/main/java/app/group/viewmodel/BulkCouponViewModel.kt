package app.group.viewmodel

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import X8.b_2
import Y8.a_2
import app.checkout.NumberObserver
import o9.f_2
import q8.G_2

class BulkCouponViewModel(
    val groupRepository: GroupRepository,
    val loginRepository: LoginRepository,
    val moshi: G_2
) : ViewModel() {

    // LiveData for loading states
    val userCountLoading = C_2(0)
    val actionLoading = C_2(0)
    val couponsLoading = C_2(0)

    // LiveData for data
    val couponUsage = C_2(0)
    val couponStatus = C_2(0)
    val groupUserCountList = C_2(0)
    val groupUserCount = C_2(0)
    val couponDetails = C_2(0)
    val couponListData = C_2(0)
    val avlCouponList = C_2(0)
    val errorMessage = C_2(0)

    private val disposables = a_2()
    val couponUpdated = C_2(0)

    /**
     * UserCountCallback code 0 clears couponsLoading on success and on network failure.
     */
    fun loadAvlBulkCoupons(groupId: Int) {
        couponsLoading.j(true)
        val single = groupRepository.getAvlBulkCouponList(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = UserCountCallback(this, moshi, 0)
        single.j(observer)
        disposables.b(observer)
    }

    /**
     * UserCountCallback code 3 clears userCountLoading on every outcome.
     */
    fun loadGroupUserCount(groupId: Int) {
        userCountLoading.j(true)
        val userId = loginRepository.getUserId()
        val single = groupRepository.getGroupUserCount(userId, groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = UserCountCallback(this, moshi, 3)
        single.j(observer)
        disposables.b(observer)
    }

    /**
     * No loading flag is set, and the result goes to NumberObserver rather than to errorMessage or
     * any field of this ViewModel.
     */
    fun insertAction(actionType: ActionType, targetId: Int) {
        val single = groupRepository.insertAction(actionType, targetId, null)
            .e(f_2.c)
        // Deliver the result on the main thread
        val observed = io.reactivex.internal.operators.single.b_2(single, b_2.a(), 0)
        val observer = NumberObserver(1)
        observed.c(observer)
        disposables.b(observer)
    }

    /**
     * Handled by PaymentCallback with code 1, not by UserCountCallback. couponsLoading is raised
     * here and clearing it is left to that callback.
     */
    fun updateBulkCoupon(coupon: BulkCoupon) {
        couponsLoading.j(true)
        val single = groupRepository.updateBulkCoupon(coupon)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = PaymentCallback(this, coupon, moshi, 1)
        single.j(observer)
        disposables.b(observer)
    }

    /**
     * Requests not added to disposables are not covered by this call.
     */
    public override fun onCleared() {
        super.onCleared()
        disposables.f()
    }
}
