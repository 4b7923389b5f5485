package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel
import app.group.viewmodel.PaymentCallback
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.viewmodel.group.CouponType
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The grow group screen's states in the types it reads: the view models keep them untyped (Any?).

/** The group's dealership (loadDealership). */
@Suppress("UNCHECKED_CAST")
val GroupViewModel.dealershipDetails get() = dealershipData as LiveData<GroupDealershipDetails?>

/** The group's bulk coupons (getBulkCouponList, UserCountCallback code 1). */
@Suppress("UNCHECKED_CAST")
val BulkCouponViewModel.bulkCouponListData get() = couponListData as LiveData<List<BulkCoupon>?>

/** The bulk coupon just updated (updateBulkCoupon), as it was sent. */
@Suppress("UNCHECKED_CAST")
val BulkCouponViewModel.updatedCoupon get() = couponUsage as LiveData<BulkCoupon?>

/** The group's current offer (loadCurrentGroupOffer); a load that found none gives nothing. */
val GroupCommunicationViewModel.currentOffer: LiveData<GroupOffer>
    get() = MediatorLiveData<GroupOffer>().apply { addSource(offer) { if (it != null) value = it } }

/**
 * The first order offer's activation or deactivation (GroupRepository.updateFirstOrderOffer), under
 * the names GrowGroupFragment gives its arguments; PaymentCallback answers on couponState and offerUpdated.
 */
fun GroupCommunicationViewModel.updateGroupOffer(
    offerId: Int, groupId: Int, offerAmount: Int, offerActive: Boolean, offerEndDate: Long, offerValidity: Int, couponType: CouponType
) {
    callState.value = true
    compositeDisposable.add(
        groupRepository.updateFirstOrderOffer(offerId, loginRepository.getUserId(), groupId, offerAmount, offerActive, offerEndDate, offerValidity, couponType)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(PaymentCallback(this, couponType, moshi, 0))
    )
}

/** The first order discount's click (GroupClickListener's type 1) on the grow group screen. */
typealias GroupActionClickListener = GroupClickListener

/** The first order offer dialog's confirm button: the dialog comes second. */
fun GrowGroupFragment.activateOffer(data: Any?, dialog: AlertDialog?) =
    GrowGroupFragment.ActivateFirstOrderOffer1(2, this, GrowGroupFragment::class.java, "activateOffer", "", 0)(dialog, data)

/** Binds the first order offer dialog to the offer's state. */
fun GrowGroupFragment.inflateFirstOrderOffer(dialog: AlertDialog, data: Any?) =
    GrowGroupFragment.ActivateFirstOrderOffer2(2, this, GrowGroupFragment::class.java, "inflateFirstOrderOffer", "", 0)(dialog, data)
