package registry

import app.dispatch2.FontLoaderSource

/*
 * Library-internal types that TaskRunnable names from this package (FontProviderRegistry); see TaskRunnableGlue.kt.
 */

/** Finds the font loader that a source offers: the source itself when it is one. */
object FontProviderRegistry {
    fun find(source: Any?): FontLoaderSource? = source as? FontLoaderSource
}
