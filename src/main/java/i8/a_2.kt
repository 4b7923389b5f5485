package i8

/** The one-element list that a single-product share is built from, as kotlin's listOf(element) gives. */
object a_2 {
    @JvmStatic
    fun <T> o(element: T): List<T> = listOf(element)
}
