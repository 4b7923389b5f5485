package com.jallarel.app.databinding

/** The bank and UPI account rows (rv_accounts_bank_account, rv_accounts_upi), bound by ItemNotificationBinding. */
typealias RvAccountsBankAccountBinding = app.databinding.ItemNotificationBinding
