package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.NetError
import app.ui.helpers.NetErrorObserver
import q8.G_2

/**
 * Response router for BulkCouponViewModel. Code 0 is loadAvlBulkCoupons and code 3 is
 * loadGroupUserCount. Any code not listed falls to the couponUpdated branch.
 */
class UserCountCallback(
    private val viewModel: BulkCouponViewModel,
    moshi: G_2,
    private val type: Int
) : NetErrorObserver(moshi) {

    override fun onSuccess(resultObject: Any) {
        when (type) {
            0 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.couponsLoading.j(false)
                viewModel.avlCouponList.i(baseEntityWList.data)
                viewModel.avlCouponList.j(null)
            }
            1 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.couponsLoading.j(false)
                viewModel.couponListData.j(baseEntityWList.data)
            }
            2 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.actionLoading.j(false)
                if (baseEntityWList.error) {
                    viewModel.errorMessage.j(baseEntityWList.message)
                } else {
                    viewModel.groupUserCountList.j(baseEntityWList.data)
                }
            }
            3 -> {
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.userCountLoading.j(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.j(baseEntity.message)
                } else {
                    // Only the count value is published. Throws ClassCastException if data is not
                    // a GroupUserCount.
                    viewModel.groupUserCount.j((baseEntity.data as GroupUserCount).value)
                }
            }
            else -> {
                // The fallback branch expects a single BaseEntity, not a list response.
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.actionLoading.j(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.j(baseEntity.message)
                } else {
                    viewModel.couponUpdated.i(true)
                    viewModel.couponUpdated.j(true)
                }
            }
        }
    }

    /**
     * Each code clears the same loading flag as its onSuccess branch, so the matching spinner also
     * stops on transport failures.
     */
    override fun onNetError(netError: NetError) {
        when (type) {
            0 -> {
                viewModel.couponsLoading.j(false)
                viewModel.errorMessage.j(netError.message)
            }
            1 -> {
                viewModel.couponsLoading.j(false)
                viewModel.errorMessage.j(netError.message)
            }
            2 -> {
                viewModel.actionLoading.j(false)
                viewModel.errorMessage.j(netError.message)
            }
            3 -> {
                viewModel.userCountLoading.j(false)
                viewModel.errorMessage.j(netError.message)
            }
            else -> {
                viewModel.actionLoading.j(false)
                viewModel.errorMessage.j(netError.message)
            }
        }
    }
}
