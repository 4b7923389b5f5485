/*
 * Holds the coin screen's state and starts the balance request, which runs on the io scheduler and
 * reports on the main thread through a CoinBalanceCallback of kind 0. The callback goes into
 * disposables, and onCleared clears them so a pending request no longer updates this model.
 */
package app.viewmodel.support

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.accounts.CoinBalanceEntity
import com.jallarel.app.model.source.local.entity.accounts.CoinPurchaseEntity
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CoinViewModel(
    val moshi: Moshi,
    loginRepository: LoginRepository,
    val accountRepository: AccountRepository
) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val coinError = MutableLiveData<String?>()
    val coinHistory = MutableLiveData<Any?>()
    val coinStatus = MutableLiveData<Any?>()
    val coinBalance = MutableLiveData<CoinBalanceEntity?>()
    val coinTransactions = MutableLiveData<List<CoinPurchaseEntity>?>()

    fun loadCoinBalance() {
        // loading is posted true here, and the callback sets it back to false on both success and
        // failure.
        loading.postValue(true)
        val single = accountRepository.getCoinBalance()
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        val callback = CoinBalanceCallback(this, moshi, 0)
        single.subscribe(callback)
        disposables.add(callback)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
