/*
 * Builds view models from injected providers keyed by class, trying an exact key first and then a
 * subtype key.
 */
package app.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelMapFactory(
    private val viewModelsMap: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = viewModelsMap[modelClass]

        // Fall back to a provider registered for a subtype of the requested class
        if (creator == null)
            // If several keys are subtypes, the map's iteration order decides which provider wins.
            creator = viewModelsMap.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value

        if (creator == null)
            throw IllegalArgumentException("unknown model class $modelClass")

        // Provider exceptions are rethrown wrapped in RuntimeException. The unchecked cast means a
        // wrong type fails at the caller.
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
