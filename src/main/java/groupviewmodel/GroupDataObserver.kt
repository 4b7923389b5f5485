package groupviewmodel

import androidx.lifecycle.MutableLiveData
import app.group.viewmodel.GroupViewModel
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import io.reactivex.observers.DisposableObserver

/**
 * Hands the engagement screen's answers to the view model: mode 4 the followers page
 * (marketingCredit), 13 the notifications page (groupEngagementData), 14 the unreplied count
 * (marketingPopUp). An error answer or a failure goes to errorMessage; loading is cleared on each.
 */
class GroupDataObserver(
    private val viewModel: GroupViewModel,
    private val loading: MutableLiveData<Any?>,
    private val mode: Int
) : DisposableObserver<Any>() {
    override fun onNext(t: Any) {
        loading.postValue(false)
        when (mode) {
            14 -> {
                val response = t as BaseEntity<*>
                if (response.error) viewModel.errorMessage.postValue(response.message)
                else viewModel.marketingPopUp.postValue(response.data)
            }
            else -> {
                val response = t as BaseEntityWList<*>
                if (response.error) viewModel.errorMessage.postValue(response.message)
                else if (mode == 4) viewModel.marketingCredit.postValue(response.data)
                else viewModel.groupEngagementData.postValue(response.data)
            }
        }
    }

    override fun onError(e: Throwable) {
        loading.postValue(false)
        viewModel.errorMessage.postValue(e.message)
    }

    override fun onComplete() {}
}
