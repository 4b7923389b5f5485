/*
 * Holds group and campaign state and loads a campaign by id. loadCampaigns raises loading, fetches
 * on the io scheduler, and lets a GroupCampaignCallback of kind 1 post either the result to
 * campaignData or the message to errorMessage on the main thread. The campaign history names
 * (promotionDetails, isLoading, repository, loadPromotionDetails) point to the same fields and
 * call, so either set of names reads the same state.
 */
package app.viewmodel.support

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.accounts.CampaignJoinees
import com.jallarel.app.model.source.local.entity.accounts.PromotionDetails
import com.squareup.moshi.Moshi
import io.reactivex.disposables.CompositeDisposable

class GroupViewModel(
    val groupRepository: GroupRepository,
    loginRepository: LoginRepository,
    val moshi: Moshi
) : ViewModel() {

        val disposables = CompositeDisposable()

        val loading = MutableLiveData<Any?>()
        val groupsList = MutableLiveData<Any?>()
        val groupsData = MutableLiveData<Any?>()
        val campaignData = MutableLiveData<Any?>()
        val errorMessage = MutableLiveData<String?>()

        fun loadCampaigns(groupId: Int) {
                loading.postValue(true)
            val single = groupRepository.getCampaignData(groupId).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
            val callback = GroupCampaignCallback(this, moshi, 1)
            single.subscribe(callback)
            // Registered with disposables, which onCleared disposes.
            disposables.add(callback)
        }

        /** The campaign history screen's names: the promotion's details, its loading flag and the repository. */
        @Suppress("UNCHECKED_CAST")
        val promotionDetails get() = campaignData as MutableLiveData<PromotionDetails?>
        /**
         * The casts change only the static type: isLoading is the same LiveData as loading.
         */
        @Suppress("UNCHECKED_CAST")
        val isLoading get() = loading as MutableLiveData<Boolean?>
        val repository get() = groupRepository
        /**
         * The promotion id is passed straight to loadCampaigns as the group id, so both names
         * start the same request.
         */
        fun loadPromotionDetails(promotionId: Int) = loadCampaigns(promotionId)

        /** The promotion's joinees, one page at a time; JoineesObserver posts each page and clears isLoadingMore. */
        val campaignJoinees = MutableLiveData<List<CampaignJoinees>?>()
        val joineesResponse get() = campaignJoinees
        val isLoadingMore = MutableLiveData<Boolean?>()


    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose leaves disposables unusable, so anything added after this point is
        // disposed at once.
        disposables.dispose()
    }

}
