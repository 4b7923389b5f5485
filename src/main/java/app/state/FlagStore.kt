/*
 * Holds a set of flag names and an insertion-ordered copy of boolean values; EMPTY has neither.
 */
package app.state

class FlagStore internal constructor(
    val flags: Set<String>,
    boolValues: Map<String, Boolean>,
) {
    val entries = LinkedHashMap<String, Boolean>(boolValues)

    companion object {
        @JvmField
        val EMPTY = FlagStore(emptySet(), emptyMap())
    }
}
