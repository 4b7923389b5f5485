package app.group.viewmodel

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.group.CouponType
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.squareup.moshi.Moshi

/**
 * A request that spends or moves money, by kind: 0 a group offer or voucher update
 * (GroupCommunicationViewModel; extra is the CouponType, a gift voucher answers on voucherState
 * and the others on callState), 1 a bulk coupon update (BulkCouponViewModel; couponUpdated, and the coupon sent on couponUsage).
 * Errors go to each view model's message state.
 */
class PaymentCallback(val viewModel: Any, val extra: Any?, moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        val result = data as BaseEntity<*>
        if (result.error) {
            onFailure(result.message)
            return
        }
        when (kind) {
            0 -> (viewModel as GroupCommunicationViewModel).apply {
                if (extra == CouponType.COUPON_GIFT_VOUCHER) voucherState.value = true else callState.value = false
                couponState.value = true
                if (extra == CouponType.COUPON_FIRST_ORDER_DISCOUNT) offerUpdated.value = true
            }
            else -> (viewModel as BulkCouponViewModel).apply {
                couponsLoading.value = false
                couponUpdated.value = true
                // The coupon as it was sent; the grow group screen turns its row over.
                couponUsage.value = extra
            }
        }
    }

    override fun onNetError(error: NetError) = onFailure(error.message)

    private fun onFailure(message: String) {
        when (kind) {
            0 -> (viewModel as GroupCommunicationViewModel).apply {
                if (extra == CouponType.COUPON_GIFT_VOUCHER) voucherState.value = false else callState.value = false
                actionState.value = message
            }
            else -> (viewModel as BulkCouponViewModel).apply {
                couponsLoading.value = false
                errorMessage.value = message
            }
        }
    }
}
