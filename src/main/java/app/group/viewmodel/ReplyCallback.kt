/*
 * Handles the response to a rating reply sent by GroupViewModel.sendReply. It clears
 * promotionLoading, then either posts the error message or publishes a SingleIntWMessage built
 * from the group id and reply text. That message goes to replyResult as a one-shot event: it is
 * set now and reset to null on the next main-thread pass.
 */
package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleIntWMessage
import app.ui.helpers.NetErrorObserver
import com.squareup.moshi.Moshi

class ReplyCallback(
    private val viewModel: GroupViewModel,
    private val groupId: Int,
    private val replyText: String,
    moshi: Moshi
) : NetErrorObserver(moshi) {

    override fun onSuccess(resultObject: Any) {
        val baseEntity = resultObject as BaseEntity<*>
        viewModel.promotionLoading.postValue(false)
        if (baseEntity.error) {
            viewModel.errorMessage.postValue(baseEntity.message)
        } else {
            viewModel.replyResult.setValue(SingleIntWMessage(groupId, replyText))
            viewModel.replyResult.postValue(null)
        }
    }

    override fun onNetError(netError: NetError) {
        viewModel.promotionLoading.postValue(false)
        viewModel.errorMessage.postValue(netError.message)
    }
}
