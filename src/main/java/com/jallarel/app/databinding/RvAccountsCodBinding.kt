package com.jallarel.app.databinding

/** The COD row of the account payment options (rv_accounts_cod), bound by app.shimmer.ShimmerBinding. */
typealias RvAccountsCodBinding = app.shimmer.ShimmerBinding
