/*
 * Lists five fixed option values; their ordinals follow the order written.
 */
package com.jallarel.app.model.source.local.entity

enum class HistoryOptions {
    WALLET, COD, BANK_TRANSFER, WALLET_OPTION_TRANSFER, DEALERSHIP_WALLET
}
