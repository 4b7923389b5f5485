/*
 * Routes the outcome of address requests into AddressViewModel's LiveData. callbackType 0 handles
 * a list response and publishes the addresses. Any other value handles a single-entity response
 * and raises addSuccess. Every path (success, server-reported error or network error) sets loading
 * back to false.
 */
package app.checkout

import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWList
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.squareup.moshi.Moshi

class AddressListObserver(
    private val viewModel: AddressViewModel,
    moshi: Moshi,
    private val callbackType: Int
) : NetErrorObserver(moshi) {

    override fun onSuccess(baseEntity: Any) {
        when (callbackType) {
            0 -> {
                // Smart cast for this branch: a response that is not a BaseEntityWList throws
                // ClassCastException here.
                baseEntity as BaseEntityWList<*>
                // Only an explicit true counts as an error, so a null error flag falls through to
                // the success branch.
                if (baseEntity.error == true) {
                    viewModel.errorMessage.value = baseEntity.message
                    viewModel.loading.value = false
                } else {
                    viewModel.loading.value = false
                    viewModel.addresses.value = baseEntity.data as List<UserAddresses>?
                }
            }
            else -> {
                baseEntity as BaseEntity<*>
                viewModel.loading.value = false
                if (baseEntity.error == true) {
                    viewModel.errorMessage.value = baseEntity.message
                } else {
                    viewModel.addSuccess.value = true
                }
            }

        }


    }

    override fun onNetError(error: NetError) {
        when (callbackType) {
            0 -> {
                viewModel.errorMessage.value = error.message
                viewModel.loading.value = false
            }
            else -> {
                viewModel.errorMessage.value = error.message
                viewModel.loading.value = false
            }
        }

    }

}
