package observer

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.CashBackDetails
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.squareup.moshi.Moshi

/**
 * Hands the cashback page's content (kind 3) to the account view model's cashbackDetails, or the
 * answer's message to message. Loading ends either way.
 */
class ViewModelObserver(val viewModel: AccountViewModel, moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {

    override fun onNetError(error: NetError) {
        viewModel.loading.postValue(false)
        viewModel.message.postValue(error.message)
    }

    override fun onSuccess(data: Any) {
        val answer = data as BaseEntity<*>
        viewModel.loading.postValue(false)
        if (answer.error) viewModel.message.postValue(answer.message)
        else viewModel.cashbackDetails.postValue(answer.data as CashBackDetails)
    }
}
