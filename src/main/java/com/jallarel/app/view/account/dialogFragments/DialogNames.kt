package com.jallarel.app.view.account.dialogFragments

import com.jallarel.app.viewmodel.account.AccountViewModel

/* The account dialogs read the account view model's repository and subscriptions under these names. */
val AccountViewModel.repository get() = accountRepository
val AccountViewModel.compositeDisposable get() = disposables
