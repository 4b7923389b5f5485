package app.ui.list

/** Taps on a HeaderListAdapter's rows: an item, by its position among the items, or a header. */
interface PositionListener {
    fun onItemClick(position: Int, item: Any?)

    fun onHeaderClick()
}
