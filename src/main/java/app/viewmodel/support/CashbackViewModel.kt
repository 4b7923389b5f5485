package app.viewmodel.support

import io.reactivex.schedulers.Schedulers

import androidx.lifecycle.C_2
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import q8.G_2
import X8.b_2
import Y8.a_2

class CashbackViewModel(
    val moshi: G_2,
    loginRepository: LoginRepository,
    val accountRepository: AccountRepository
) : ViewModel() {
    val disposables = a_2()

    val loading = C_2(0)
    val error = C_2(0)
    val cashbackHistory = C_2(0)
    val cashbackBalance = C_2(0)

    /**
     * Sets loading first. CashbackBalanceCallback kind 0 clears it and sends the balance to
     * cashbackBalance.
     */
    fun loadCashbackBalance() {
        loading.j(true)
        val single = accountRepository.getCashbackBalance().subscribeOn(Schedulers.io()).i(
            b_2.a()
        )
        val callback = CashbackBalanceCallback(this, moshi, 0)
        single.j(callback)
        // Registered with disposables alongside any other pending requests.
        disposables.b(callback)
    }

}
