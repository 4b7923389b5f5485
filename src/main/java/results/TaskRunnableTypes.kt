package results

/*
 * Library-internal types that TaskRunnable names from this package (ResultSource); see TaskRunnableGlue.kt.
 */

interface ResultSource {
    fun items(): List<Any?>
}
