package injection

import dagger.android.AndroidInjector

/**
 * Fills the @Inject fields of one object. It is the app's AndroidInjector, so
 * AndroidInjection/AndroidSupportInjection reach it through the application.
 */
interface ViewModelComponent : AndroidInjector<Any> {
    fun injectMembers(instance: Any)

    override fun inject(instance: Any) = injectMembers(instance)
}
