package graph

// The names that this package's importers give the library classes they use.
typealias GraphApiRequest = com.facebook.GraphRequest
typealias GraphCall = com.facebook.GraphRequest
