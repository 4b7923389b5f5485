/*
 * Routes the parsed answer or network failure of a group request to the view model that made it,
 * choosing the target states by mode. A response whose error flag is set ends where onNetError
 * would put a failure of the same mode: errorRating for mode 2, actionState for mode 6, error
 * otherwise.
 */
package app.group.viewmodel

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.squareup.moshi.Moshi

/**
 * Results of GroupActionViewModel's requests by mode: 0 my groups from the database (groups),
 * 2 a rating (isSuccessfulRating, errors to errorRating), 3 a join action (groupJoinResponse).
 * Mode 6 is GroupCommunicationViewModel's group message update: messageState is cleared and
 * the outcome goes to actionState.
 */
class GroupActionCallback(val viewModel: Any, moshi: Moshi, val mode: Int) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        // Checked before the cast below: mode 6's viewModel is a GroupCommunicationViewModel, so
        // casting it to GroupActionViewModel would throw a ClassCastException.
        if (mode == 6) {
            (viewModel as GroupCommunicationViewModel).apply {
                messageState.value = false
                actionState.value = (data as BaseEntity<*>).message
            }
            return
        }
        val vm = viewModel as GroupActionViewModel
        when (mode) {
            // filterIsInstance keeps only the Group elements, so any other entities in the list
            // are dropped silently rather than failing a cast.
            0 -> (data as BaseEntityWList<*>).let {
                if (it.error) vm.error.value = it.message
                else vm.groups.value = it.data.filterIsInstance<Group>().toMutableList()
            }
            2 -> (data as BaseEntity<*>).let {
                // The loading flag is cleared whether or not the answer reports an error.
                vm.isLoadingRating.value = false
                if (it.error) vm.errorRating.value = it.message else vm.isSuccessfulRating.value = true
            }
            else -> (data as BaseEntity<*>).let {
                // Every mode other than 0, 2 and 6 reaches this branch, not only 3; on success its
                // data must be a GroupJoinResponse or the cast throws.
                if (it.error) vm.error.value = it.message else vm.groupJoinResponse.value = it.data as GroupJoinResponse
            }
        }
    }

    override fun onNetError(error: NetError) {
        if (mode == 6) {
            (viewModel as GroupCommunicationViewModel).apply {
                messageState.value = false
                actionState.value = error.message
            }
            return
        }
        val vm = viewModel as GroupActionViewModel
        // As in onSuccess, mode 2 clears its loading flag and keeps rating failures apart from the
        // general error state.
        if (mode == 2) {
            vm.isLoadingRating.value = false
            vm.errorRating.value = error.message
        } else vm.error.value = error.message
    }
}
