package app.group.viewmodel

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BooleanAndUrl
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.group.CreateGroupViewModel
import com.squareup.moshi.Moshi

/**
 * The result of creating a group (kind 0) or updating its name, visibility and logo (kind 1):
 * loading is cleared, an error's message goes to errorState, and success sets logoState to true,
 * which the create and edit screens answer with their toast and navigation. An update first posts
 * the logo's new address to uriState.
 */
class GroupProfileCallback(val viewModel: CreateGroupViewModel, moshi: Moshi, val kind: Int = 0) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        val result = data as BaseEntity<*>
        viewModel.loadingState.value = false
        if (result.error) {
            viewModel.errorState.value = result.message
            return
        }
        if (kind == 1) viewModel.uriState.value = (result.data as BooleanAndUrl).dpUrl
        viewModel.logoState.value = true
    }

    override fun onNetError(error: NetError) {
        viewModel.loadingState.value = false
        viewModel.errorState.value = error.message
    }
}
