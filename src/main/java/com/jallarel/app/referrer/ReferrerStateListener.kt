package com.jallarel.app.referrer

import com.android.installreferrer.api.InstallReferrerStateListener
import com.jallarel.app.viewmodel.LoginViewModel

/**
 * Hands the install referrer connection result to the login view model. A lost connection posts
 * an empty source, so the splash moves on.
 */
class ReferrerStateListener(private val loginViewModel: LoginViewModel) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        loginViewModel.storeInstallReferrer(responseCode)
    }

    override fun onInstallReferrerServiceDisconnected() {
        loginViewModel.campaignSource.postValue("")
    }
}
