package C8

/** The online payment row's binding (rv_online_payment) under the short name WalletViewHolder reads. */
typealias s_2 = app.account.AccountFragmentBinding
