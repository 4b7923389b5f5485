package app.cart

/** The cart's size and notes updates observe their request under this name; it is the cart request observer. */
typealias CartUpdateObserver = app.checkout.CartQuantityObserver
