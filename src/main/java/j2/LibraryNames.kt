package j2

// The names that this package's importers give the library classes they use.
typealias d_2 = com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
