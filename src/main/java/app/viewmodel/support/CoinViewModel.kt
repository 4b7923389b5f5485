package app.viewmodel.support

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import q8.G_2
import X8.b_2
import Y8.a_2

class CoinViewModel(
    val moshi: G_2,
    loginRepository: LoginRepository,
    val accountRepository: AccountRepository
) : ViewModel() {
    val disposables = a_2()

    val loading = C_2(0)
    val coinError = C_2(0)
    val coinHistory = C_2(0)
    val coinStatus = C_2(0)
    val coinBalance = C_2(0)
    val coinTransactions = C_2(0)

    /**
     * Kind 0 routes the result to coinBalance, and loading stays true until CoinBalanceCallback
     * clears it. That callback never writes coinStatus.
     */
    fun loadCoinBalance() {
        loading.j(true)
        val single = accountRepository.getCoinBalance()
            .subscribeOn(Schedulers.io()).i(
                b_2.a()
            )
        val callback = CoinBalanceCallback(this, moshi, 0)
        single.j(callback)
        disposables.b(callback)
    }
}
