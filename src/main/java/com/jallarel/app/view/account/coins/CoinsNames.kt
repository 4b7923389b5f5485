package com.jallarel.app.view.account.coins

import app.viewmodel.support.CoinViewModel
import com.jallarel.app.view.account.AccountAdapter

/*
 * The coin screens read these members under the names below: the coin view model's repository,
 * error parser and subscriptions, and the payment options' wallet balance.
 */
val CoinViewModel.repository get() = accountRepository
val CoinViewModel.errorHandler get() = moshi
val CoinViewModel.compositeDisposable get() = disposables
var AccountAdapter.walletAmount: Float
    get() = walletBalance
    set(value) { walletBalance = value }
