package appearance

// The names that this package's importers give the library classes they use.
typealias ShapeAppearanceBuilder = com.google.android.material.shape.ShapeAppearanceModel.Builder
