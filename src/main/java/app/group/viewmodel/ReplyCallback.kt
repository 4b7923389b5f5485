package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleIntWMessage
import app.ui.helpers.NetErrorObserver
import q8.G_2

/**
 * Handles the result of sendReply. It keeps groupId and replyText itself because the success
 * payload is built from them, not from anything in the response.
 */
class ReplyCallback(
    private val viewModel: GroupViewModel,
    private val groupId: Int,
    private val replyText: String,
    moshi: G_2
) : NetErrorObserver(moshi) {

    override fun onSuccess(resultObject: Any) {
        val baseEntity = resultObject as BaseEntity<*>
        viewModel.promotionLoading.j(false)
        if (baseEntity.error) {
            viewModel.errorMessage.j(baseEntity.message)
        } else {
            // The UI gets back exactly the text that was sent, paired with the groupId given to
            // sendReply.
            viewModel.replyResult.i(SingleIntWMessage(groupId, replyText))
            viewModel.replyResult.j(null)
        }
    }

    override fun onNetError(netError: NetError) {
        viewModel.promotionLoading.j(false)
        viewModel.errorMessage.j(netError.message)
    }
}
