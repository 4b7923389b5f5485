package app.search

/** A search field that is shown expanded or collapsed; a focus change re-applies its state. */
interface ExpandableSearch {
    val isExpanded: Boolean

    fun setExpanded(expanded: Boolean)
}
