package app.bridge

/**
 * The screen that order lists hand their product-image zooms to; the order adapters keep it
 * beside their OrderListener.
 */
interface OrderImageZoomListener
