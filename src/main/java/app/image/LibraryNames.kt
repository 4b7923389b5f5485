package app.image

// The names that this package's importers give the library classes they use.
typealias CenterCropTransform = com.bumptech.glide.load.resource.bitmap.CenterCrop
typealias ImageTransformation = com.bumptech.glide.load.resource.bitmap.CircleCrop
typealias ImageTransitions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
typealias RoundedCornersTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
