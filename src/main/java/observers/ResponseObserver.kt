package observers

import app.callbacks.CatalogUpdateCallback
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.squareup.moshi.Moshi

/**
 * Hands a page of the dealership wallet's history (kind 5) to the account view model: its rows to
 * historyList, or the answer's message to message. Loading ends either way.
 */
class ResponseObserver(val viewModel: AccountViewModel, moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {

    override fun onNetError(error: NetError) {
        viewModel.loading.postValue(false)
        viewModel.message.postValue(error.message)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: Any) {
        val page = data as BaseEntityWList<*>
        viewModel.loading.postValue(false)
        if (page.error) viewModel.message.postValue(page.message)
        else viewModel.historyList.postValue(page.data)
    }
}

/**
 * The report form (a banner click, kind 5): the server's answer is dropped, as CatalogUpdateCallback
 * does for kinds 0 to 7.
 */
fun ResponseObserver(moshi: Moshi, kind: Int) = CatalogUpdateCallback(moshi, kind)
