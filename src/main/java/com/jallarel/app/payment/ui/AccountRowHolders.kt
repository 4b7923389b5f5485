package com.jallarel.app.payment.ui

/**
 * The payment option row holders under the names AccountAdapter gives them; each stands for the
 * holder in app.payment.ui that takes the same row binding.
 */
typealias DateStatusViewHolder = app.payment.ui.AccountGroupViewHolder
typealias PaymentOptionViewHolder2Wallet = app.payment.ui.WalletViewHolder
typealias PaymentOptionViewHolderCod = app.payment.ui.AccountMoreViewHolder
typealias PaymentOptionViewHolderCod2 = app.payment.ui.PaymentOptionViewHolder
