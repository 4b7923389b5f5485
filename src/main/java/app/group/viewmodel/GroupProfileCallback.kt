package app.group.viewmodel

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.group.CreateGroupViewModel
import com.squareup.moshi.Moshi

/**
 * The result of creating a group: loading is cleared, an error's message goes to errorState and a
 * created group sets logoState to true, which the create screen answers with its toast and
 * navigation.
 */
class GroupProfileCallback(val viewModel: CreateGroupViewModel, moshi: Moshi) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        val result = data as BaseEntity<*>
        viewModel.loadingState.value = false
        if (result.error) viewModel.errorState.value = result.message else viewModel.logoState.value = true
    }

    override fun onNetError(error: NetError) {
        viewModel.loadingState.value = false
        viewModel.errorState.value = error.message
    }
}
