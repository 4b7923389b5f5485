package groupjoin

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import com.jallarel.app.model.source.local.entity.User
import timber.log.Timber

/**
 * The chat login that JoinGroupViewModel.joinGroup starts when no chat user is logged in: once it
 * succeeds the account counts as created and the join goes on through ensureCometSubscription.
 */
class CometLoginCallback(
    val prefs: Prefs,
    val viewModel: JoinGroupViewModel,
    val user: User,
    val groupId: Int,
    val invitedBy: Int,
    val invitedByType: String,
) : BeldeTro.CallbackListener<com.beldetro.chat.models.User>() {

    override fun onSuccess(result: com.beldetro.chat.models.User) {
        prefs.writeBool(true, "com.jallarel.app.is_beldetro_account_created")
        viewModel.ensureCometSubscription(user, groupId, invitedBy, invitedByType)
    }

    override fun onError(e: BeldeTroException) {
        Timber.e(e)
        viewModel.errorMessage.postValue(e.message)
    }
}
