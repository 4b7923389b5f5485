/*
 * Passes a prepared MediaMessage to BeldeTro.sendMediaMessage with a listener carrying the same
 * product, receiver, caption and path. On failure it shows an error and stops the progress
 * indicator.
 */
package app.callbacks

import app.rx.RxObserver
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.MediaMessage
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.viewmodel.ChatViewModel

class SendMediaCallback(private val product: Product,
                        private val viewModel: ChatViewModel,
                        private val receiverUid: String,
                        private val caption: String,
                        private val mediaPath: String) : RxObserver<MediaMessage>(false) {

    override fun onSuccess(value: MediaMessage) {
        BeldeTro.sendMediaMessage(value, SendMediaMessageListener(product,
            viewModel, receiverUid, caption, mediaPath))
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // postValue delivers on a later main-thread pass, while the null write below takes effect
        // at once, so observers see null before the message.
        viewModel.callback.postValue("An error occurred, please try again!")
        viewModel.callback.value = null
        viewModel.progress.value = false
    }

}
