package app.viewmodel.support

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.squareup.moshi.Moshi as G_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable as a_2

class CashbackViewModel(
    val moshi: G_2,
    loginRepository: LoginRepository,
    val accountRepository: AccountRepository
) : ViewModel() {
    val disposables = a_2()

    val loading = MutableLiveData<Any?>()
    val error = MutableLiveData<Any?>()
    val cashbackHistory = MutableLiveData<Any?>()
    val cashbackBalance = MutableLiveData<Any?>()

    /**
     * Sets loading first. CashbackBalanceCallback kind 0 clears it and sends the balance to
     * cashbackBalance.
     */
    fun loadCashbackBalance() {
        loading.postValue(true)
        val single = accountRepository.getCashbackBalance().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
        val callback = CashbackBalanceCallback(this, moshi, 0)
        single.subscribe(callback)
        // Registered with disposables alongside any other pending requests.
        disposables.add(callback)
    }

}
