package com.jallarel.app.view.account.coins

import android.widget.ImageView
import app.viewmodel.support.CoinViewModel
import com.bumptech.glide.RequestBuilder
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
var app.group.ui.MemberListAdapter.onItemClick
    get() = listener
    set(value) { listener = value }

/** into(view) for a view looked up as nullable (the campaign toolbar's image); Glide requires the view. */
fun <T> RequestBuilder<T>.into(view: ImageView?) = into(view!!)
