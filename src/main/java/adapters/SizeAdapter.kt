package adapters

/** The cart's change-quantity sheet names the size and quantity list adapter under this package. */
typealias SizeAdapter = app.catalog.adapter.SizeAdapter
