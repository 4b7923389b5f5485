package callbacks

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.viewmodel.ChatViewModel
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * The chat login made to send a product: once logged in, the account is marked created and the
 * product is sent; a failed login ends the sending state with the error.
 */
class ProductLoginListener(
    private val prefs: Prefs,
    private val viewModel: ChatViewModel,
    private val user: User,
    private val uid: String,
    private val name: String,
    private val phoneNumber: String,
    private val product: Product,
    private val rxPermission: RxPermissions
) : BeldeTro.CallbackListener<com.beldetro.chat.models.User>() {
    override fun onSuccess(result: com.beldetro.chat.models.User) {
        prefs.writeBool(true, "com.jallarel.app.is_beldetro_account_created")
        viewModel.sendMessageWImage(uid, name, phoneNumber, product, rxPermission)
    }

    override fun onError(e: BeldeTroException) {
        viewModel.isSending.postValue(false)
        viewModel.errorMessage.postValue(e.message)
    }
}
