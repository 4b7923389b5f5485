/*
 * Routes the result of one BulkCouponViewModel request into that view model's LiveData fields,
 * choosing the branch by the type code given at construction. BulkCouponViewModel passes 0 from
 * loadAvlBulkCoupons and 3 from loadGroupUserCount. Each branch clears one of couponsLoading,
 * actionLoading or userCountLoading. onNetError clears the same flag for the same type before
 * posting the error text.
 */
package app.group.viewmodel

import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.GroupUser
import com.jallarel.app.model.source.local.entity.NetError
import app.ui.helpers.NetErrorObserver
import com.squareup.moshi.Moshi

class UserCountCallback(
    private val viewModel: BulkCouponViewModel,
    moshi: Moshi,
    private val type: Int
) : NetErrorObserver(moshi) {

    override fun onSuccess(resultObject: Any) {
        when (type) {
            0 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.couponsLoading.postValue(false)
                // setValue delivers the list at once on the main thread, and postValue(null)
                // resets the field afterwards so that a later observer does not receive it again.
                viewModel.avlCouponList.setValue(baseEntityWList.data)
                viewModel.avlCouponList.postValue(null)
            }
            1 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.couponsLoading.postValue(false)
                viewModel.couponListData.postValue(baseEntityWList.data)
            }
            2 -> {
                val baseEntityWList = resultObject as BaseEntityWList<*>
                viewModel.actionLoading.postValue(false)
                if (baseEntityWList.error) {
                    viewModel.errorMessage.postValue(baseEntityWList.message)
                } else {
                    // filterIsInstance keeps only GroupUser elements, so the posted list matches
                    // the field's declared type even when the payload holds other objects.
                    viewModel.groupUserCountList.postValue(baseEntityWList.data.filterIsInstance<GroupUser>())
                }
            }
            3 -> {
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.userCountLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // The payload is cast to GroupUserCount and only its value is posted; a null
                    // payload or one of another class throws here.
                    viewModel.groupUserCount.postValue((baseEntity.data as GroupUserCount).value)
                }
            }
            else -> {
                val baseEntity = resultObject as BaseEntity<*>
                viewModel.actionLoading.postValue(false)
                if (baseEntity.error) {
                    viewModel.errorMessage.postValue(baseEntity.message)
                } else {
                    // Posts true as a one-shot event and then queues a reset to null, so
                    // couponUpdated signals each successful update once.
                    viewModel.couponUpdated.setValue(true)
                    viewModel.couponUpdated.postValue(null)
                }
            }
        }
    }

    override fun onNetError(netError: NetError) {
        when (type) {
            0 -> {
                viewModel.couponsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            1 -> {
                viewModel.couponsLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            2 -> {
                viewModel.actionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            3 -> {
                viewModel.userCountLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
            else -> {
                viewModel.actionLoading.postValue(false)
                viewModel.errorMessage.postValue(netError.message)
            }
        }
    }
}
