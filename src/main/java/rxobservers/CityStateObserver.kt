package rxobservers

import app.checkout.AddressViewModel
import com.jallarel.app.model.source.local.entity.order.Pincode
import observers.ResultObserver

/** Fills the address form's city and state from a pincode lookup; kind tells the callers apart. */
class CityStateObserver(private val viewModel: AddressViewModel, kind: Int) : ResultObserver<Any>(kind) {

    override fun onSuccess(value: Any) {
        viewModel.loading.value = false
        val office = (value as List<*>).filterIsInstance<Pincode>().firstOrNull()?.postOffice?.firstOrNull() ?: return
        viewModel.pincodes.value = office.block
        viewModel.orders.value = office.state
    }

    override fun onError(e: Throwable) {
        viewModel.loading.value = false
    }
}
