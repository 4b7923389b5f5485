/*
 * Resolves a pincode to city and state by building a URL on the postal pincode service and handing
 * it to ApiInterface.
 */
package com.jallarel.app.model.repository

import app.network.NetworkModule

import app.ui.helpers.AccountStore

import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.remote.ApiInterface

class PincodeRepository(val apiInterface: ApiInterface,
                        val prefs: Prefs,
                        val utils: AccountStore) {

    fun getCityStateFromPincode(pincode: Int) =
            apiInterface.getPincodeFromApi(getPincodeUrl(pincode))

    fun getPincodeUrl(pincode: Int): String {
        // An Int pincode is printed without leading zeros, so 110001 becomes the mapped base
        // followed by "pincode/110001".
        return NetworkModule.hostUrl("https://api.postalpincode.in/") + "pincode/${pincode}"
    }
}
