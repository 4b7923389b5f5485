package observers

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BankAccount
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.account.AccountViewModel

/**
 * Ends the account view model's submitting and hands it the bank account saved on this device
 * (savedBankAccount, kind 2).
 */
class ViewModelSingleObserver(val viewModel: AccountViewModel, val kind: Int) : NetErrorObserver(viewModel.moshi) {

    override fun onNetError(error: NetError) {
        viewModel.submitting.postValue(false)
        viewModel.errorMessage.postValue(error.message)
    }

    override fun onSuccess(data: Any) {
        viewModel.submitting.postValue(false)
        viewModel.savedBankAccount.postValue(data as BankAccount)
    }
}
