/*
 * Holds the cashback screen's state and starts the balance request. loadCashbackBalance raises
 * loading, runs the repository call on the io scheduler and delivers the result on the main thread
 * to a CashbackBalanceCallback of kind 0. It also keeps that callback in disposables, so onCleared
 * can cancel the request.
 */
package app.viewmodel.support

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.accounts.CashbackBalanceEntity
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class CashbackViewModel(
    val moshi: Moshi,
    loginRepository: LoginRepository,
    val accountRepository: AccountRepository
) : ViewModel() {
    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String?>()
    val cashbackHistory = MutableLiveData<List<Any>?>()
    val cashbackBalance = MutableLiveData<CashbackBalanceEntity?>()

    /** The Moshi that the history observer decodes error bodies with. */
    val context get() = moshi

    /** The account repository's cashback requests, as RxJava 3 streams. */
    val apiService = CashbackApi(accountRepository)

    fun loadCashbackBalance() {
        loading.postValue(true)
        val single = accountRepository.getCashbackBalance().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
        // Kind 0 routes the result to cashbackBalance. Because the stream is observed on the main
        // thread, the callback may set LiveData values directly.
        val callback = CashbackBalanceCallback(this, moshi, 0)
        single.subscribe(callback)
        disposables.add(callback)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
