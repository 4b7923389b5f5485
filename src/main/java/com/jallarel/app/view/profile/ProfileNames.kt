package com.jallarel.app.view.profile

import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel

/*
 * The profile screens read these view-model members under the names below: the wallet balance,
 * the repositories, the account's preferences, the data-loading flag, and the error parser that
 * the response handlers take.
 */
val AccountViewModel.walletAmount get() = walletBalance
val CatalogViewModel.repository get() = catalogRepository
val CatalogViewModel.loading get() = isLoading
val CatalogViewModel.responseTarget get() = moshi
val CatalogViewModel.responseLiveData get() = moshi
val AccountViewModel.repository get() = accountRepository
val AccountViewModel.preferences get() = loginRepository
/** The JSON parser that the cashback page's response observer reads failures with. */
val AccountViewModel.application get() = moshi
