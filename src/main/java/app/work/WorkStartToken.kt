package app.work

/** The id that starts a work in WorkManager's processor. */
typealias WorkStartToken = String
