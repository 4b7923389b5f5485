package app.inject

import injection.InjectorFactory
import injection.ViewModelComponent
import javax.inject.Provider

/**
 * Injects an object through the factory bound to its class, or else to its class name.
 */
class MapInjector(
    private val injectorFactories: Map<Class<*>, Provider<*>>,
    private val injectorFactoriesByName: Map<String, Provider<*>>
) : ViewModelComponent {
    override fun injectMembers(instance: Any) {
        val provider = injectorFactories[instance.javaClass]
            ?: injectorFactoriesByName[instance.javaClass.name]
            ?: throw IllegalArgumentException("No injector factory bound for " + instance.javaClass.name)
        (provider.get() as InjectorFactory).createInjector(instance).injectMembers(instance)
    }
}
