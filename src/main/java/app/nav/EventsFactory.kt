package app.nav

/** The grow group screen's name for the directions factory. */
typealias EventsFactory = app.events.EventsFactory
