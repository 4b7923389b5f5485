package loaders

/*
 * Library-internal types that TaskRunnable names from this package (ContentLoaderFactory); see TaskRunnableGlue.kt.
 */

interface ContentLoaderFactory {
    val source: Any?
}
