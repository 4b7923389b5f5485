package app.callbacks

import android.app.Application
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.repository.ShoppingCartRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.HomeViewModel
import com.squareup.moshi.Moshi
import javax.inject.Provider
import orders.OrderViewModel

// switchId selects which view model this provider creates
class RepositoryViewModelFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val fifth: Provider<*>,
    val switchId: Int
) : Provider<Any> {

    /**
     * Each branch reads the providers in the order that the DI components pass them for its
     * switchId. Branch 0 is also handed the events logger, which LoginViewModel does not take.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> LoginViewModel(first.get() as Application, second.get() as LoginRepository, third.get() as Moshi, fourth.get() as Prefs)
            1 -> CartViewModel(first.get() as ShoppingCartRepository, second.get() as LoginRepository, third.get() as Prefs, fourth.get() as Moshi, fifth.get() as Application)
            2 -> HomeViewModel(first.get() as GroupRepository, second.get() as AccountRepository, third.get() as CatalogRepository, fourth.get() as LoginRepository, fifth.get() as Moshi)
            else -> OrderViewModel(first.get() as Application, second.get() as Prefs, third.get() as LoginRepository, fourth.get() as OrderRepository, fifth.get() as Moshi)
        }
    }
}
