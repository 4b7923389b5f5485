/*
 * Writes the outcome of a network request into one of three view models, chosen by switchId: 0 for
 * ProfileViewModel, 1 for CollectionUploadViewModel, and any other value for OrderDataViewModel.
 * It extends NetErrorObserver, which is built with the given Moshi. onSuccess handles a result
 * payload and onNetError handles a NetError. Each branch casts target to its own view model, so a
 * target that does not match switchId throws ClassCastException.
 */
package app.navargs

import androidx.lifecycle.ViewModel
import app.ui.helpers.NetErrorObserver
import app.ui.order.OrderDataViewModel
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.collections.CollectionUploadStatus
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.view.profile.ProfileViewModel
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import com.squareup.moshi.Moshi

// switchId selects which view model receives the request result
class ViewModelResultCallback(val target: ViewModel, moshi: Moshi, val switchId: Int) : NetErrorObserver(moshi) {
    /**
     * Every branch clears its busy flag (loading, submitting or pendingOrders) and stores
     * error.message. In the order branch, the message goes into loadedOrders.
     */
    override fun onNetError(error: NetError) {
        when (switchId) {
            0 -> {
                val profileViewModel: ProfileViewModel = (target as ProfileViewModel)
                profileViewModel.loading.value = false
                profileViewModel.errorMessage.value = error.message
            }
            1 -> {
                val collectionUploadViewModel: CollectionUploadViewModel = (target as CollectionUploadViewModel)
                collectionUploadViewModel.errorMessage.value = error.message
                collectionUploadViewModel.submitting.value = false
            }
            else -> {
                val orderDataViewModel: OrderDataViewModel = (target as OrderDataViewModel)
                orderDataViewModel.pendingOrders.value = false
                orderDataViewModel.loadedOrders.value = error.message
            }
        }
    }

    /**
     * data must be a BaseEntity in every branch. Branches 0 and 2 check result.error and store
     * result.message in place of the data. Branch 1 uses result.data as it is.
     */
    override fun onSuccess(data: Any) {
        val orderDataViewModel: OrderDataViewModel
        when (switchId) {
            0 -> {
                val result: BaseEntity<*> = (data as BaseEntity<*>)
                val profileViewModel: ProfileViewModel = (target as ProfileViewModel)
                profileViewModel.loading.value = false
                if (result.error) {
                    profileViewModel.errorMessage.value = result.message
                } else {
                    profileViewModel.updateSuccess.value = true
                }
            }
            1 -> {
                val result: BaseEntity<*> = (data as BaseEntity<*>)
                val collectionUploadViewModel: CollectionUploadViewModel = (target as CollectionUploadViewModel)
                // The cast is to a nullable type, so null data sets uploadStatus to null instead
                // of throwing. reset() runs after the status is stored.
                collectionUploadViewModel.uploadStatus.value = result.data as CollectionUploadStatus?
                collectionUploadViewModel.reset()
                collectionUploadViewModel.submitting.value = false
            }
            else -> {
                val result: BaseEntity<*> = (data as BaseEntity<*>)
                orderDataViewModel = (target as OrderDataViewModel)
                orderDataViewModel.pendingOrders.value = false
                if (result.error) {
                    orderDataViewModel.loadedOrders.value = result.message
                } else {
                    // This branch uses postValue, while the others assign value directly. The cast
                    // throws if data is null or is not a SingleBooleanValue.
                    orderDataViewModel.orderStatuses.postValue((result.data as SingleBooleanValue).value)
                }
            }
        }
    }
}
