package app.checkout

import X8.b_2
import Y8.a_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.repository.PincodeRepository
import com.squareup.moshi.Moshi
import o9.f_2

class AddressViewModel(
    private val orderRepository: OrderRepository,
    private val moshi: Moshi,
    private val pincodeRepository: PincodeRepository
) : ViewModel() {

    // Live data for UI updates
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val addSuccess = MutableLiveData<Boolean>()
    val addresses = MutableLiveData<List<ShoppingCartAddress>>()
    val pincodeResult = MutableLiveData<Any>()
    val pincodeError = MutableLiveData<Any>()

    // Disposables tied to the ViewModel lifecycle
    private val disposables = a_2()

    /**
     * loading is set before subscribing; with callbackType 0 the observer clears it on success,
     * error flag or network error.
     */
    fun loadAddresses() {
        loading.value = true
        val single = orderRepository.allAddress
            .l(f_2.c)
            .i(b_2.a())
        val observer = AddressListObserver(this, moshi, 0)
        single.j(observer)
        // Handed to disposables, which onCleared releases when the ViewModel goes away.
        disposables.b(observer)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.f()
    }

}
