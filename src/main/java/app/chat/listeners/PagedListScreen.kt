package app.chat.listeners

/** A list screen that loads its next page when its list is scrolled to the bottom (ScrollActionListener). */
interface PagedListScreen {
    fun loadNextPage()
}
