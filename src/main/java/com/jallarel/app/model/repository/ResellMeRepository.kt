/*
 * Holds an ApiInterface and an AccountStore, and defines no calls of its own.
 */
package com.jallarel.app.model.repository

import app.ui.helpers.AccountStore

import com.jallarel.app.model.source.remote.ApiInterface

class ResellMeRepository(val apiInterface: ApiInterface,
                         val utils: AccountStore) {

}
