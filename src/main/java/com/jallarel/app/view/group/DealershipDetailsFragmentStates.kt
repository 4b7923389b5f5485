package com.jallarel.app.view.group

import com.jallarel.app.view.account.AccountAdapter

/** The dealership's amount to pay, which the payment rows show and compare as the order amount. */
var AccountAdapter.payableAmount: Float
    get() = orderAmount
    set(value) {
        orderAmount = value
    }
