package app.group.viewmodel

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.HomeViewModel
import com.squareup.moshi.Moshi

/**
 * A request about one group or list position. Variant 0 is GroupActionViewModel.leaveGroup (the
 * position is the group id; success posts true to isSuccessful), variant 1 is
 * HomeViewModel.updateInterest (success posts the position to updateState). Both clear their
 * loading flag and post an error's message.
 */
class PositionedValueCallback(val viewModel: Any, val position: Int, moshi: Moshi, val variant: Int) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        val result = data as BaseEntity<*>
        if (variant == 0) {
            (viewModel as GroupActionViewModel).apply {
                isLoading.value = false
                if (result.error) error.value = result.message else isSuccessful.value = true
            }
        } else {
            (viewModel as HomeViewModel).apply {
                ownerLoading.value = false
                if (result.error) errorState.value = result.message else updateState.value = position
            }
        }
    }

    override fun onNetError(error: NetError) {
        if (variant == 0) {
            (viewModel as GroupActionViewModel).apply {
                isLoading.value = false
                this.error.value = error.message
            }
        } else {
            (viewModel as HomeViewModel).apply {
                ownerLoading.value = false
                errorState.value = error.message
            }
        }
    }
}
