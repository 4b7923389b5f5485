/*
 * Holds an optional price and weight as mutable nullable floats, both null by default.
 */
package app.bridge

data class PriceAndWeight(
    var price: Float? = null,
    var weight: Float? = null,
)
