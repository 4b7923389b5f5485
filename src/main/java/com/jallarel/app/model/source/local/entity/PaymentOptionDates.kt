package com.jallarel.app.model.source.local.entity

/**
 * When the option was last updated, as each kind of option holds it (its lastUpdatedTime); the
 * payment screen lists the options newest first by it. A plain PaymentOptions has none.
 */
/** The option's type, in the function form the coupon purchase screen calls. */
fun paymentOptionType(option: PaymentOptions): PaymentOptionType = option.paymentOptionType()

val PaymentOptions.dateCreated: String
    get() = when (this) {
        is PaytmPaymentOption -> lastUpdateTime
        is CODPaymentOption -> lastUpdateTime
        is BhimUPIPaymentOption -> lastUpdateTime
        is PhonePePaymentOption -> lastUpdateTime
        is GooglePayPaymentOption -> lastUpdateTime
        is BankAccountPaymentOption -> lastUpdateTime
        is CardsPaymentOption -> lastUpdateTime
        is NetBankingPaymentOption -> lastUpdateTime
        is ResellMeWalletPaymentOption -> lastUpdateTime
        is DealershipPaymentOption -> lastUpdateTime
        else -> ""
    }
