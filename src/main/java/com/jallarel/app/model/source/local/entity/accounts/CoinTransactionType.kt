/*
 * Pairs each of seven coin transaction kinds with an integer code from 1 to 7 and a signed coin
 * value.
 */
package com.jallarel.app.model.source.local.entity.accounts

enum class CoinTransactionType(val transactionType: Int, val coinValue: Int){
    COIN_TOPUP(1, -10),
    COIN_JOINED_GREEN(2, -1),
    COIN_JOINED_BLUE(3, 10),
    COIN_ORDER_RECEIVED(4, 2),
    COIN_SHARED_CATALOG(5, -1),
    COIN_ACTIVE_USER(6, -1),
    COIN_DEDUCTIONS(7, -1)
}
