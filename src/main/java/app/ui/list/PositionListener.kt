package app.ui.list

/**
 * Told of a click on a [HeaderListAdapter] row: an item with its position after the header rows,
 * or a header.
 */
interface PositionListener {
    fun onItemClick(position: Int, item: Any)

    fun onHeaderClick()
}
