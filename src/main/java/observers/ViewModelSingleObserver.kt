package observers

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BooleanAndString
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.account.AccountViewModel

/**
 * Ends the account view model's submitting and hands it what [kind] loads: 2 the bank account saved
 * on this device (savedBankAccount), any other kind the answer to a transfer (transferResult, or
 * its message to errorMessage).
 */
class ViewModelSingleObserver(val viewModel: AccountViewModel, val kind: Int) : NetErrorObserver(viewModel.moshi) {

    override fun onNetError(error: NetError) {
        viewModel.submitting.postValue(false)
        viewModel.errorMessage.postValue(error.message)
    }

    override fun onSuccess(data: Any) {
        viewModel.submitting.postValue(false)
        if (kind == 2) {
            viewModel.savedBankAccount.postValue(data as BankAccount)
            return
        }
        val answer = data as BaseEntity<*>
        if (answer.error) viewModel.errorMessage.postValue(answer.message)
        else viewModel.transferResult.postValue(answer.data as BooleanAndString)
    }
}
