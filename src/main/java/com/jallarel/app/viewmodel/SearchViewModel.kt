package com.jallarel.app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.squareup.moshi.Moshi

/**
 * The search state of the social screen, built by the view model factories with the group and
 * login repositories.
 */
class SearchViewModel(
    val app: Application,
    val groupRepository: GroupRepository,
    val loginRepository: LoginRepository,
    val moshi: Moshi
) : ViewModel()
