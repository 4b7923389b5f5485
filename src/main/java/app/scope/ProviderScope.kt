package app.scope

/** The scope an InstanceProvider is asked under. */
interface ProviderScope
