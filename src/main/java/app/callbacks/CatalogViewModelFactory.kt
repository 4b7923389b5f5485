/*
 * Builds one of three view models on each get call by reading all six providers and casting their
 * values to the chosen constructor's parameter types. The providers carry no types, so one handed
 * in an order the branch does not expect fails only at get, with a ClassCastException.
 */
package app.callbacks

import android.app.Application
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.ChatRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import com.squareup.moshi.Moshi
import javax.inject.Provider

// switchId selects which view model this provider creates: 0 chat, 1 catalog, 2 Facebook share
class CatalogViewModelFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val fifth: Provider<*>,
    val sixth: Provider<*>,
    val switchId: Int
) : Provider<Any> {

    /** Branches 1 and 2 read the same arguments in the same order; branch 0 has its own. */
    override fun get(): Any {
        // Any switchId other than 0 and 1 falls to the Facebook share view model.
        return when (switchId) {
            // Here Application comes first and ChatRepository last, while branches 1 and 2 take
            // Application sixth.
            0 -> ChatViewModel(first.get() as Application, second.get() as GroupRepository, third.get() as CatalogRepository, fourth.get() as LoginRepository, fifth.get() as Moshi, sixth.get() as ChatRepository)
            1 -> CatalogViewModel(first.get() as CatalogRepository, second.get() as GroupRepository, third.get() as LoginRepository, fourth.get() as Prefs, fifth.get() as Moshi, sixth.get() as Application)
            else -> FacebookShareViewModel(first.get() as CatalogRepository, second.get() as GroupRepository, third.get() as LoginRepository, fourth.get() as Prefs, fifth.get() as Moshi, sixth.get() as Application)
        }
    }
}
