package o2

// The names that this package's importers give the library classes they use.
typealias A_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
typealias h_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
