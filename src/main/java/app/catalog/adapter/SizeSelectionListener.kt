package app.catalog.adapter

/** Told by SizeAdapter that the chosen size changed, so that the screen updates its submit button. */
interface SizeSelectionListener {
    fun updateSubmitState()
    fun onSelectionChanged() = updateSubmitState()
}
