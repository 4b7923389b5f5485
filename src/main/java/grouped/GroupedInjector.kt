package grouped

import injection.ViewModelComponent

/**
 * The injector that FragmentInjectorFactory gives its classes with no injected members (ids 24 to
 * 26): the factory has already checked the instance's type, and nothing is set on it.
 */
class GroupedInjector(val id: Int) : ViewModelComponent {
    override fun injectMembers(instance: Any) {}
}
