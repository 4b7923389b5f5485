package app.network

import dagger.internal.Factory

/** Index 0 gives the Moshi, any other index the OkHttpClient, both from the NetworkModule. */
class NetworkProvider(private val module: NetworkModule, private val caseIndex: Int) : Factory<Any> {
    override fun get(): Any = if (caseIndex == 0) module.provideMoshi() else module.provideOkHttpClient()
}
