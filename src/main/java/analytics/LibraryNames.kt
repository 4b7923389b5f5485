package analytics

// The names that this package's importers give the library classes they use.
typealias AbuseObserver = analytics.AnalyticsObserver
