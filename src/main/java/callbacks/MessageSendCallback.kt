package callbacks

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.TextMessage
import com.jallarel.app.viewmodel.ChatViewModel

/** Ends the view model's sending state, then runs [onSent] once sent; a failed send is reported through errorMessage. */
class MessageSendCallback(private val viewModel: ChatViewModel, private val onSent: () -> Unit = {}) : BeldeTro.CallbackListener<TextMessage>() {
    override fun onSuccess(result: TextMessage) {
        viewModel.isSending.postValue(false)
        onSent()
    }

    override fun onError(e: BeldeTroException) {
        viewModel.isSending.postValue(false)
        viewModel.errorMessage.postValue(e.message)
    }
}
