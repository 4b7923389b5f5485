package builder

import androidx.lifecycle.ViewModel
import app.callbacks.ViewModelMapFactory
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** Makes the one ViewModelMapFactory of a DI graph from its provider of the view-model map. */
object ViewModelFactoryBuilder {

    @JvmStatic
    fun build(viewModels: Provider<*>): Provider<ViewModelMapFactory> {
        return DoubleCheck.provider(Provider {
            @Suppress("UNCHECKED_CAST")
            ViewModelMapFactory(viewModels.get() as Map<Class<out ViewModel>, Provider<ViewModel>>)
        })
    }
}
