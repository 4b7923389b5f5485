/*
 * Wires the chat SDK's init result to the main view model.
 */
package callbacks

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.jallarel.app.viewmodel.MainActivityViewModel

/** Reports the chat SDK ready once its init has succeeded. */
class CometChatInitCallback(private val viewModel: MainActivityViewModel) : BeldeTro.CallbackListener<String>() {
    override fun onSuccess(result: String) {
        // postValue may be called from any thread and delivers to observers on the main thread.
        viewModel.beldeTroReady.postValue(true)
    }

    override fun onError(e: BeldeTroException) {
        // A failure posts nothing, so beldeTroReady keeps its previous value.
        Log.d("BeldeTro", "init failed: ${e.message}")
    }
}
