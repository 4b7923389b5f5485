package com.jallarel.app.view.profile

import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel

/*
 * The profile screens read these view-model members under the names below: the wallet balance,
 * the account repository, and the error parser that the response handlers take.
 */
val AccountViewModel.walletAmount get() = walletBalance
val CatalogViewModel.responseTarget get() = moshi
val CatalogViewModel.responseLiveData get() = moshi
val AccountViewModel.repository get() = accountRepository
/** The JSON parser that the cashback page's response observer reads failures with. */
val AccountViewModel.application get() = moshi
