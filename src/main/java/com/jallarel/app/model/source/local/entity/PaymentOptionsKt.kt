/*
 * Maps PaymentOptions subtypes to an enabled flag or a PaymentOptionType by checking the runtime
 * type, and renders account and wallet records as multi-line display text. The when branches test
 * types in order, so the first is check that matches decides the result.
 */
@file:JvmName("PaymentOptionsKt")

package com.jallarel.app.model.source.local.entity

/**
 * Covers eight subtypes; a CODPaymentOption, a ResellMeWalletPaymentOption or a plain
 * PaymentOptions falls to else and reads as disabled.
 */
fun PaymentOptions.isEnabled(): Boolean {
    return when (this) {
        is PaytmPaymentOption -> this.isEnabled
        is BhimUPIPaymentOption -> this.isEnabled
        is PhonePePaymentOption -> this.isEnabled
        is GooglePayPaymentOption -> this.isEnabled
        is BankAccountPaymentOption -> this.isEnabled
        is CardsPaymentOption -> this.isEnabled
        is NetBankingPaymentOption -> this.isEnabled
        is DealershipPaymentOption -> this.isEnabled
        else -> false
    }
}


/**
 * Same as isEnabled plus the CODPaymentOption flag; a ResellMeWalletPaymentOption still returns
 * false here.
 */
fun PaymentOptions.isEnabledWCOD(): Boolean {
    return when (this) {
        is PaytmPaymentOption -> this.isEnabled
        is CODPaymentOption -> this.isEnabled
        is BhimUPIPaymentOption -> this.isEnabled
        is PhonePePaymentOption -> this.isEnabled
        is GooglePayPaymentOption -> this.isEnabled
        is BankAccountPaymentOption -> this.isEnabled
        is CardsPaymentOption -> this.isEnabled
        is NetBankingPaymentOption -> this.isEnabled
        is DealershipPaymentOption -> this.isEnabled
         else -> false
    }
}

/**
 * Any type not listed, including a plain PaymentOptions instance, maps to Cards, so a Cards result
 * does not by itself mean a CardsPaymentOption.
 */
fun PaymentOptions.paymentOptionType(): PaymentOptionType {
    return when (this) {
        is PaytmPaymentOption -> PaymentOptionType.PayTM
        is CODPaymentOption -> PaymentOptionType.COD
        is BhimUPIPaymentOption -> PaymentOptionType.BhimUPI
        is PhonePePaymentOption -> PaymentOptionType.PhonePe
        is GooglePayPaymentOption -> PaymentOptionType.GooglePay
        is BankAccountPaymentOption -> PaymentOptionType.BankAccount
        is CardsPaymentOption -> PaymentOptionType.Cards
        is NetBankingPaymentOption -> PaymentOptionType.Netbanking
        is ResellMeWalletPaymentOption -> PaymentOptionType.ResellMeWallet
        is DealershipPaymentOption -> PaymentOptionType.Dealership
        else -> PaymentOptionType.Cards
    }
}

/**
 * Four labelled lines joined by newline characters, in the order name, number, type, IFSC.
 */
fun BankAccount.toStr(): String =
    "Account Name: $accountName\nAccount Number: $accountNumber\nAccount Type: $accountType\nIFSC: $ifscCode"

fun COD.toStr(): String =
    "COD Charges: \u20b9$codAmount\n(Amount paid by brand to courier company to facilitate COD order \u2013 To be paid in advance)\n\nNote \u2013 Upon successful COD delivery, your margin will be credited to your Vendora wallet"

/**
 * Shorter COD text than toStr, with a single note line after the charge.
 */
fun COD.toStrGroup(): String =
    "COD Charges: \u20b9$codAmount\n(You can withhold this amount if parcel is refused by end-customer)"

fun GooglePay.toStr(): String = "Google Pay ID - $googlePay"
fun PhonePe.toStr(): String = "PhonePe - $phonePe"

fun PayTM.toStr(): String = "PayTM - $payTmNumber"

fun BhimUPI.toStr(): String = "UPI - $bhimUPI"

fun DealershipWallet.toStr(): String =
    "Your dealership wallet is Active. You get \u20b9$reduceAmount off on each order.\n\nAvailable wallet Balance: \u20b9$walletBalance"
