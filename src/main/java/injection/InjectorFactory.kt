package injection

/**
 * Makes the injector for one object whose class it was bound to.
 */
interface InjectorFactory {
    fun createInjector(obj: Any): ViewModelComponent
}
