package callbacks

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.viewmodel.MainActivityViewModel

/** Once the app's user is logged in to chat, its push subscription is brought up to date. */
class CometChatLoginCallback(
    private val viewModel: MainActivityViewModel,
    private val user: User
) : BeldeTro.CallbackListener<com.beldetro.chat.models.User>() {
    override fun onSuccess(result: com.beldetro.chat.models.User) {
        viewModel.updateSubscriptionState(user)
    }

    override fun onError(e: BeldeTroException) {
        Log.d("BeldeTro", "login failed: ${e.message}")
    }
}
