/*
 * Lists payment options with their numeric codes; valueOf(Int) scans all entries, so 204 gives
 * GooglePay and 999 gives null.
 */
package com.jallarel.app.model.source.local.entity

enum class PaymentOptionType(val value: Int) {
  BankAccount(201),
  PayTM(203),
  PhonePe(205),
  BhimUPI(207),
  GooglePay(204),
  COD(202),
  ResellMeWallet(200),
  Cards(206),
  Netbanking(208),
  Dealership(209);

  companion object {
    fun valueOf(value: Int): PaymentOptionType? = values()
        .firstOrNull { it.value == value }
  }
}
