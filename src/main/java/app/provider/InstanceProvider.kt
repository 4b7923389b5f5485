package app.provider

import app.scope.ProviderScope

/** Hands out the instance that an implementer holds, for a scope. */
interface InstanceProvider {
    fun provide(scope: ProviderScope): Any?
}
