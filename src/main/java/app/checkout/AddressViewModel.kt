/*
 * Holds address-screen state as LiveData and starts the address list fetch. loadAddresses runs the
 * repository call on the io scheduler and delivers the result on the main thread to an
 * AddressListObserver with callbackType 0. It keeps that observer in disposables, so onCleared
 * cancels it.
 */
package app.checkout

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import io.reactivex.disposables.CompositeDisposable
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.repository.PincodeRepository
import com.squareup.moshi.Moshi

class AddressViewModel(
    val orderRepository: OrderRepository,
    val moshi: Moshi,
    val repository: PincodeRepository
) : ViewModel() {

    // Live data for UI updates
    val loading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    /**
     * Set to true by AddressListObserver when a non-list request succeeds.
     */
    val addSuccess = MutableLiveData<Boolean>()
    val addresses = MutableLiveData<List<UserAddresses>>()
    val pincodeResult = MutableLiveData<Any>()
    val pincodeError = MutableLiveData<Any>()
    // City and state found for a pincode.
    val pincodes = MutableLiveData<String?>()
    val orders = MutableLiveData<String?>()

    /** The add-address listener's names for the loading flag and the parser its observer takes. */
    val isLoading get() = loading
    /**
     * Returns the same Moshi instance passed to the constructor, not a parsed response.
     */
    val addressResponse get() = moshi

    // Disposables tied to the ViewModel lifecycle
    val disposables = CompositeDisposable()

    fun loadAddresses() {
        // Set before subscribing, and the observer clears it on every outcome.
        loading.value = true
        val single = orderRepository.getAllAddress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = AddressListObserver(this, moshi, 0)
        single.subscribe(observer)
        // Registering the observer means that disposing the composite also disposes this
        // subscription.
        disposables.add(observer)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
