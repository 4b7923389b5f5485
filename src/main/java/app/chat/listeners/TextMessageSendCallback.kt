package app.chat.listeners

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.TextMessage

/**
 * Only logs the text send result under "BeldeTroForward"; a failed send is not shown to the user.
 */
class TextMessageSendCallback( ):BeldeTro.CallbackListener<TextMessage>(){
    override fun onSuccess(textMessage: TextMessage) {
        Log.d("BeldeTroForward", "onSuccess: ${textMessage.receiverUid}")

    }

    override fun onError(e: BeldeTroException) {
        Log.d("BeldeTroForward", "onError: ${e.message}")
    }
}
