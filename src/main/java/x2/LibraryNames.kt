package x2

// The names that this package's importers give the library classes they use.
typealias h_2 = com.bumptech.glide.request.RequestOptions
