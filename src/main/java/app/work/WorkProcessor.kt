package app.work

/** WorkManager's processor, that starts a work by its id, under the name the app's task runnable uses. */
typealias WorkProcessor = androidx.work.impl.Processor
