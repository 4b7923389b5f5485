package app.viewmodel.support

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import q8.G_2

/** [kind] selects which request's result this callback handles. */
class GroupCampaignCallback(val groupViewModel: GroupViewModel,
                            moshi: G_2, val kind: Int) : NetErrorObserver(moshi) {
    /**
     * Kind 0 uses groupsList as its progress flag, while every other kind uses loading. Both
     * report to errorMessage.
     */
    override fun onNetError(e: NetError) {
        when (kind) {
            0 -> {
                groupViewModel.groupsList.j(false)
                groupViewModel.errorMessage.j(e.message)
            }
            else -> {
                groupViewModel.loading.j(false)
                groupViewModel.errorMessage.j(e.message)
            }
        }
    }

    /**
     * Kind 0 expects a list response and publishes it to groupsData. Any other kind expects a
     * single BaseEntity and publishes it to campaignData. The progress flag is cleared before the
     * error flag is read.
     */
    override fun onSuccess(o: Any) {
        when (kind) {
            0 -> {
                (o as BaseEntityWList).let {
                    groupViewModel.groupsList.j(false)
                    if (it.error)
                        groupViewModel.errorMessage.j(it.message)
                    else
                        groupViewModel.groupsData.j(it.data)
                }
            }
            else -> {
                (o as BaseEntity).let {
                    groupViewModel.loading.j(false)
                    if (it.error)
                        groupViewModel.errorMessage.j(it.message)
                    else
                        groupViewModel.campaignData.j(it.data)
                }
            }
        }
    }
}
