package W5

// The names that this package's importers give the library classes they use.
typealias B_2 = com.google.android.material.shape.ShapeAppearanceModel.Builder
