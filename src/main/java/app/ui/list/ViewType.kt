package app.ui.list

/**
 * The two kinds of rows of a [HeaderListAdapter]; the adapter's view types are these ordinals.
 */
enum class ViewType {
    HEADER,
    ITEM
}
