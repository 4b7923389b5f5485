package io.reactivex.internal.functions

import io.reactivex.functions.Consumer

/** RxJava's Functions, under the short name that the screens' observers take their error handler from. */
object a_2 {
    /** Functions.ON_ERROR_MISSING: an error nobody handles is passed on to RxJavaPlugins. */
    @JvmField
    val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING
}
