package app.nav.args

/**
 * What the order lists call back on the screen that shows them: the search header's query.
 */
interface OrderListener {
    fun applySearchQuery(query: String)
}
