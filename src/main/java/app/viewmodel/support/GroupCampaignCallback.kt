/*
 * Applies group request results to GroupViewModel. Kind 0 handles the group list and uses
 * groupsList as its in-progress flag by posting false there; any other kind handles campaign data
 * and clears loading. An error flag in the response, or a network failure, posts the message to
 * errorMessage instead of the data.
 */
package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.squareup.moshi.Moshi

/** [kind] selects which request's result this callback handles. */
class GroupCampaignCallback(val groupViewModel: GroupViewModel,
                            moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {
    override fun onNetError(e: NetError) {
        when (kind) {
            0 -> {
                groupViewModel.groupsList.postValue(false)
                groupViewModel.errorMessage.postValue(e.message)
            }
            else -> {
                groupViewModel.loading.postValue(false)
                groupViewModel.errorMessage.postValue(e.message)
            }
        }
    }

    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                (o as BaseEntityWList<*>).let {
                    // groupsList only ever receives false in this class, while the list itself
                    // goes to groupsData.
                    groupViewModel.groupsList.postValue(false)
                    if (it.error)
                        groupViewModel.errorMessage.postValue(it.message)
                    else
                        groupViewModel.groupsData.postValue(it.data)
                }
            }
            else -> {
                (o as BaseEntity<*>).let {
                    // GroupViewModel.loadCampaigns uses kind 1, which lands in this branch.
                    groupViewModel.loading.postValue(false)
                    if (it.error)
                        groupViewModel.errorMessage.postValue(it.message)
                    else
                        groupViewModel.campaignData.postValue(it.data)
                }
            }
        }
    }
}
