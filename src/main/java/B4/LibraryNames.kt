package B4

// The names that this package's importers give the library classes they use.
typealias b_2 = com.google.android.exoplayer2.upstream.cache.CacheDataSink
typealias c_2 = com.google.android.exoplayer2.upstream.cache.CacheDataSource.EventListener
typealias d_2 = com.google.android.exoplayer2.upstream.cache.CacheDataSource
