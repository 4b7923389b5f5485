package observers

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.model.source.local.entity.GroupMessage
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.squareup.moshi.Moshi

/**
 * GroupCommunicationViewModel's requests by kind: 0 activating a gift voucher (voucherState),
 * 1 whether the owner can be called (the answer in groupState), 2 the group's current offer (offerState), 3 the group
 * message not yet seen (messageState, and the message itself in groupMessage), 4 an action on a call,
 * 5 the reason to call (reasonState), 6 the group's short info saved (infoState).
 * Each clears the flag that its request raised; a message from the backend (but kind 3's) goes to actionState.
 */
class GroupCommunicationCallback(val viewModel: GroupCommunicationViewModel, moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        val result = data as BaseEntity<*>
        viewModel.apply {
            when (kind) {
                0 -> voucherState.value = !result.error
                1 -> {
                    callState.value = false
                    groupState.value = result.data as CanCall?
                }
                2 -> {
                    callState.value = false
                    offer.value = result.data as? GroupOffer
                    offerState.value = !result.error
                    // Then false: the load is over for screens that read the flag as a load.
                    offerState.value = false
                }
                3 -> {
                    messageState.value = false
                    groupMessage.value = result.data as GroupMessage?
                }
                5 -> {
                    callState.value = false
                    reasonState.value = result.message
                }
                6 -> {
                    callState.value = false
                    infoState.value = !result.error
                }
                else -> callState.value = false
            }
            if (kind != 3 && (result.error || kind == 4)) actionState.value = result.message
        }
    }

    override fun onNetError(error: NetError) {
        viewModel.apply {
            when (kind) {
                0 -> voucherState.value = false
                3 -> messageState.value = false
                else -> callState.value = false
            }
            actionState.value = error.message
        }
    }
}
