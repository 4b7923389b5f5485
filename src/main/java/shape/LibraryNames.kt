package shape

// The names that this package's importers give the library classes they use.
typealias CornerSize = com.google.android.material.shape.AbsoluteCornerSize
typealias CornerTreatment = com.google.android.material.shape.RoundedCornerTreatment
