package app.delivery

/*
 * Library-internal types that CatalogActionHandler and GroupBindRunnable names from this package (DeliveryTarget); see TaskGlue.kt.
 */

interface DeliveryTarget
