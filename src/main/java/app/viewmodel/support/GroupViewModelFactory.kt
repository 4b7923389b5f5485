/*
 * Builds a new view model on each get(), picking its class by switchId and filling its constructor
 * from the four providers in order. Each provider's value is cast to the parameter type at that
 * slot, so providers given in a different order fail with ClassCastException at get(). Ids 0 to 6
 * and 8 each pick one view model, and every other id, 7 included, yields OrderActionViewModel.
 */
package app.viewmodel.support

import android.app.Application
import app.ui.order.OrderActionViewModel
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.viewmodel.SearchViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import com.jallarel.app.viewmodel.group.CreateGroupViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.squareup.moshi.Moshi
import javax.inject.Provider

// switchId selects which view model this provider creates; the four providers come in that view
// model's constructor order (the account repository of 6 is not used by it).
class GroupViewModelFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val switchId: Int
) : Provider<Any> {

    /**
     * Each call asks the providers again, so the view model gets whatever instances those
     * providers return at that moment.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> AccountViewModel(first.get() as Application, second.get() as Moshi, third.get() as LoginRepository, fourth.get() as AccountRepository)
            1 -> CollectionUploadViewModel(first.get() as Application, second.get() as Moshi, third.get() as CatalogRepository, fourth.get() as LoginRepository)
            2 -> CreateGroupViewModel(first.get() as Application, second.get() as GroupRepository, third.get() as LoginRepository, fourth.get() as Moshi)
            // Ids 3 and 6 build from three arguments, so fourth.get() is never called for them.
            3 -> GroupActionViewModel(first.get() as GroupRepository, second.get() as Prefs, third.get() as Moshi)
            4 -> GroupCommunicationViewModel(first.get() as GroupRepository, second.get() as AccountRepository, third.get() as LoginRepository, fourth.get() as Moshi)
            5 -> SearchViewModel(first.get() as Application, second.get() as GroupRepository, third.get() as LoginRepository, fourth.get() as Moshi)
            6 -> GroupViewModel(first.get() as GroupRepository, second.get() as LoginRepository, third.get() as Moshi)
            // Id 8 builds the group package's LoginViewModel, named in full, with the same
            // argument order as id 5.
            8 -> app.group.viewmodel.LoginViewModel(first.get() as Application, second.get() as GroupRepository, third.get() as LoginRepository, fourth.get() as Moshi)
            else -> OrderActionViewModel(first.get() as Prefs, second.get() as LoginRepository, third.get() as OrderRepository, fourth.get() as Moshi)
        }
    }
}
