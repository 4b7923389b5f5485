package campaign

import androidx.lifecycle.MutableLiveData
import app.ui.helpers.NetErrorObserver
import app.viewmodel.support.GroupViewModel
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.accounts.CampaignJoinees

/**
 * The answer of a promotion's joinees request (kind 0: one page from the given offset): loading
 * more ends, and the page goes to [result], or the message to the view model's errorMessage.
 */
class JoineesObserver(val viewModel: GroupViewModel, val result: MutableLiveData<List<CampaignJoinees>?>, val kind: Int) :
    NetErrorObserver(viewModel.moshi) {

    override fun onSuccess(data: Any) {
        viewModel.isLoadingMore.postValue(false)
        @Suppress("UNCHECKED_CAST")
        val page = data as BaseEntityWList<CampaignJoinees>
        if (page.error) viewModel.errorMessage.postValue(page.message) else result.postValue(page.data)
    }

    override fun onNetError(error: NetError) {
        viewModel.isLoadingMore.postValue(false)
        viewModel.errorMessage.postValue(error.message)
    }
}
