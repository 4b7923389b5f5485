package catalog

/** Told by a list adapter that something in it changed; the cart screen implements it. */
interface CatalogAdapterCallback {
    fun onAdapterEvent()
}
