/*
 * Adapter display options, each carrying an integer code, passed to MixedListAdapter.
 */
package com.jallarel.app.view.account.supercoins

enum class SuperCoinAdapterOptions(val value: Int) {
    ADAPTER_CASHBACK_HISTORY(1),
    ADAPTER_CASHBACK_BALANCE(2);

    companion object
}
