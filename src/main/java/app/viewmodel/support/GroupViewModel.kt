package app.viewmodel.support

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import q8.G_2
import X8.b_2
import Y8.a_2

class GroupViewModel(
    val groupRepository: GroupRepository,
    loginRepository: LoginRepository,
    val moshi: G_2
) : ViewModel() {

        val disposables = a_2()

        val loading = C_2(0)
        val groupsList = C_2(0)
        val groupsData = C_2(0)
        val campaignData = C_2(0)
        val errorMessage = C_2(0)

        /**
         * Sets loading before subscribing. GroupCampaignCallback kind 1 clears it on success or on
         * error.
         */
        fun loadCampaigns(groupId: Int) {
                loading.j(true)
            val single = groupRepository.getCampaignData(groupId).subscribeOn(Schedulers.io()).i(
                b_2.a())
            val callback = GroupCampaignCallback(this, moshi, 1)
            single.j(callback)
            // Registered with disposables, which onCleared passes to f().
            disposables.b(callback)
        }


    override fun onCleared() {
        super.onCleared()
        disposables.f()
    }

}
