package callbacks

import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.utils.RetrofitCallbackWrapper
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import com.squareup.moshi.Moshi

/** Hands the open abuse reports to the helpline view model, or the error, and ends its loading. */
class LoadOpenAbusesCallback(private val viewModel: HelplineViewModel, moshi: Moshi) :
    RetrofitCallbackWrapper<BaseEntityWList<UserAbuse>>(moshi) {

    override fun onSuccess(value: BaseEntityWList<UserAbuse>) {
        viewModel.loading.postValue(false)
        viewModel.openAbuses.postValue(value.data)
    }

    override fun onError(error: NetError) {
        viewModel.loading.postValue(false)
        viewModel.netError.postValue(error)
    }
}
