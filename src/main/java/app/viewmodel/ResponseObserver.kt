package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.group.viewmodel.BulkCouponViewModel
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.NetError

/**
 * The answer of a group member's request (kind 4: the member accepted the group's terms): loading
 * ends, and the answer goes to [result] or the error's message to the view model's errorMessage.
 */
class ResponseObserver(val viewModel: BulkCouponViewModel, val result: MutableLiveData<Any?>, val kind: Int) :
    NetErrorObserver(viewModel.moshi) {

    override fun onSuccess(data: Any) {
        viewModel.loading.postValue(false)
        result.postValue(data)
    }

    override fun onNetError(error: NetError) {
        viewModel.loading.postValue(false)
        viewModel.errorMessage.postValue(error.message)
    }
}
