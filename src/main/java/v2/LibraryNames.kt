package v2

// The names that this package's importers give the library classes they use.
typealias a_2 = com.bumptech.glide.module.AppGlideModule
