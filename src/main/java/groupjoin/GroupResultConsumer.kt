package groupjoin

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import com.squareup.moshi.Moshi

/**
 * One observer per JoinGroupViewModel request; kind selects the state that receives the result:
 * 0 the group search (groupResult, or bannerResult when the body reports no groups; isEmpty tells which), 1 a banner
 * (inviteGroupResult), 2 and 4 a group by id or invite-code preview (loggedInState), 3 a group by
 * invite code (joinResult), 5 and 6 a join (loginResult). An error-flagged body and a failed
 * request both post their message to errorMessage.
 */
class GroupResultConsumer(val viewModel: JoinGroupViewModel, moshi: Moshi, val kind: Int) : NetErrorObserver(moshi) {

    override fun onSuccess(data: Any) {
        viewModel.loadingState.postValue(false)
        when (kind) {
            0 -> (data as BaseEntityWList<*>).let {
                viewModel.isEmpty.postValue(it.error)
                if (it.error) viewModel.bannerResult.postValue(it.message) else viewModel.groupResult.postValue(it.data.filterIsInstance<SocialUpdate>())
            }
            else -> (data as BaseEntity<*>).let {
                if (it.error) {
                    viewModel.errorMessage.postValue(it.message)
                    return
                }
                when (kind) {
                    1 -> viewModel.inviteGroupResult.postValue(it.data as BannerList)
                    2, 4 -> viewModel.loggedInState.postValue(it.data as Group)
                    3 -> viewModel.joinResult.postValue(it.data as Group)
                    else -> viewModel.loginResult.postValue(true)
                }
            }
        }
    }

    override fun onNetError(error: NetError) {
        viewModel.loadingState.postValue(false)
        viewModel.errorMessage.postValue(error.message)
    }
}
