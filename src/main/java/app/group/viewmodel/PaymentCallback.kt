package app.group.viewmodel

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.accounts.UpiUriWithPaymentOption
import com.jallarel.app.model.source.local.entity.order.CheckSumHash
import orders.OrderViewModel
import org.json.JSONObject
import com.jallarel.app.viewmodel.group.CouponType
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.squareup.moshi.Moshi

/**
 * A request that spends or moves money, by kind: 0 a group offer or voucher update
 * (GroupCommunicationViewModel; extra is the CouponType, a gift voucher answers on voucherState
 * and the others on callState), 1 a bulk coupon update (BulkCouponViewModel; couponUpdated, and the coupon sent on couponUsage),
 * 3 the gateway's UPI deep link for a checksum (OrderViewModel; extra is the CheckSumHash, the link
 * goes with its payment option to pendingResult), 4 the checksum of a payment (OrderViewModel;
 * extra is the PaymentOptions it pays with, the checksum goes to checkSumData and
 * transactionResult). Errors go to each view model's message state.
 */
class PaymentCallback(val viewModel: Any, val extra: Any?, moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        if (kind == 3) return onDeepLink(data as JSONObject)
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
            4 -> (viewModel as OrderViewModel).apply {
                isLoading.value = false
                val checkSum = (result.data as CheckSumHash).also { it.paymentOption = extra as PaymentOptions? }
                checkSumData.value = checkSum
                transactionResult.value = checkSum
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
            3, 4 -> (viewModel as OrderViewModel).apply {
                isLoading.value = false
                errorMessage.value = message
            }
            else -> (viewModel as BulkCouponViewModel).apply {
                couponsLoading.value = false
                errorMessage.value = message
            }
        }
    }

    /** The gateway's answer to a UPI intent transaction: its deep link, or its result message. */
    private fun onDeepLink(answer: JSONObject) {
        val body = answer.optJSONObject("body")
        val link = body?.optJSONObject("deepLinkInfo")?.optString("deepLink").orEmpty()
        val option = (extra as CheckSumHash).paymentOption
        if (link.isEmpty() || option == null) return onFailure(body?.optJSONObject("resultInfo")?.optString("resultMsg").orEmpty())
        (viewModel as OrderViewModel).apply {
            isLoading.value = false
            pendingResult.value = UpiUriWithPaymentOption(link, option)
        }
    }
}
