package com.jallarel.app.databinding

/** The bank account row (rv_accounts_bank_account), bound by ItemNotificationBinding. */
typealias RvAccountsBankAccountBinding = app.databinding.ItemNotificationBinding
