/*
 * Maps the transfer status codes 450, 451 and 452 to display text through getText, which finds the
 * constant whose value matches; for example 451 gives the processed message, and any other code
 * gives an empty string.
 */
package com.jallarel.app.model.source.local.entity

enum class BankTransferStatus(val value: Int) {
    BANK_TRANSFER_STATUS_PENDING(450),
    BANK_TRANSFER_STATUS_PROCESSED(451),
    BANK_TRANSFER_STATUS_FAILED(452);

    companion object {
        private fun valueOf(value: Int): BankTransferStatus? {
            return BankTransferStatus.values().find { it.value == value }
        }

        fun getText(value: Int): String {
            return when(valueOf(value)) {
                BANK_TRANSFER_STATUS_PENDING -> "Status - Awaiting Transfer"
                BANK_TRANSFER_STATUS_PROCESSED -> "Status - Transfer processed successfully!"
                BANK_TRANSFER_STATUS_FAILED -> "Status - Transfer failed, amount credited to wallet"
                else -> ""
            }
        }
    }
}
