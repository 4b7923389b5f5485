package app.callbacks

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.jallarel.app.model.source.local.entity.User
import com.jallarel.app.viewmodel.MainActivityViewModel

class BeldeTroLoginListener(private val viewModel: MainActivityViewModel,
                             private val user: User) : BeldeTro.CallbackListener<com.beldetro.chat.models.User>() {

    /**
     * Success and error both call loginToBeldeTro with the same user, so this call's outcome
     * never changes what runs next.
     */
    override fun onSuccess(data: com.beldetro.chat.models.User) {
        MainActivityViewModel.loginToBeldeTro(viewModel, user)
    }

    override fun onError(e: BeldeTroException) {
        MainActivityViewModel.loginToBeldeTro(viewModel, user)
    }

}
