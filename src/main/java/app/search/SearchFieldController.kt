package app.search

/**
 * The state of a search field that follows its focus: refresh() redraws it, and it collapses on
 * focus loss unless keepOpen holds it open.
 */
interface SearchFieldController {
    var hasFocus: Boolean
    var keepOpen: Boolean

    fun refresh()

    fun setExpanded(expanded: Boolean)
}
