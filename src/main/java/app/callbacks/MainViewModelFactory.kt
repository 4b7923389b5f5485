package app.callbacks

import android.app.Application
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.squareup.moshi.Moshi
import javax.inject.Provider

/**
 * Creates the MainActivityViewModel from the providers the DI components hand it, in their order.
 * The account repository provider is held as given; the view model takes no account repository.
 */
class MainViewModelFactory(
    val app: Provider<*>,
    val prefs: Provider<*>,
    val orderRepository: Provider<*>,
    val loginRepository: Provider<*>,
    val moshi: Provider<*>,
    val groupRepository: Provider<*>,
    val accountRepository: Provider<*>
) : Provider<Any> {

    override fun get(): Any {
        return MainActivityViewModel(
            app.get() as Application,
            prefs.get() as Prefs,
            orderRepository.get() as OrderRepository,
            loginRepository.get() as LoginRepository,
            moshi.get() as Moshi,
            groupRepository.get() as GroupRepository
        )
    }
}
