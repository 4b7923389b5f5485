/*
 * Two coupon kinds, each carrying a fixed integer code in value.
 */
package com.jallarel.app.viewmodel.group

enum class CouponType(val value: Int) {
    COUPON_FIRST_ORDER_DISCOUNT(400),
    COUPON_GIFT_VOUCHER(401)
}
