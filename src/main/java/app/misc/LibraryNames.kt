package app.misc

// The names that this package's importers give the library classes they use.
typealias a_2 = com.google.android.material.shape.AbsoluteCornerSize
typealias f_2 = com.google.android.material.shape.EdgeTreatment
typealias m_2 = com.google.android.material.shape.RoundedCornerTreatment
typealias o_2 = com.google.android.material.shape.ShapeAppearanceModel
