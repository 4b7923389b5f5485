package com.jallarel.app.databinding

/** The payment gateway row (rv_accounts_payment_gateway), bound by ListRowBinding. */
typealias RvAccountsPaymentGatewayBinding = app.databinding.ListRowBinding
