package app.catalog.adapter

/** Told which size of a catalog's product was tapped, with its quantity, to edit that size. */
interface CatalogSizeSelectionListener {
    fun onSizeSelected(position: Int, quantity: Int, size: String)
}
