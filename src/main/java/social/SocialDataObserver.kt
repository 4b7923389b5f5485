package social

import androidx.lifecycle.MutableLiveData
import app.catalog.CatalogViewModel
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError

/**
 * Delivers one list request of the search screen into target, as ApiCallback does for the view
 * model's own requests: loadingState is cleared on every outcome, the list goes to target, and the
 * server's or the network's message goes to productCategoryData. kind tags the request.
 */
class SocialDataObserver(
    val viewModel: CatalogViewModel,
    val target: MutableLiveData<Any?>,
    val kind: Int
) : NetErrorObserver(viewModel.moshi) {

    override fun onSuccess(data: Any) {
        val response = data as BaseEntityWList<*>
        viewModel.loadingState.postValue(false)
        if (response.error) {
            viewModel.productCategoryData.postValue(response.message)
        } else {
            target.postValue(response.data)
        }
    }

    override fun onNetError(error: NetError) {
        viewModel.loadingState.postValue(false)
        viewModel.productCategoryData.postValue(error.message)
    }
}
