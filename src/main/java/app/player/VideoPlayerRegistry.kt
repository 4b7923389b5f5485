package app.player

/**
 * The row players' helpers under the name the catalog list calls them by.
 */
typealias VideoPlayerRegistry = app.shake.AppHelpers
