package L9

// The names that this package's importers give the library classes they use.
typealias KotlinClassReference = kotlin.jvm.internal.ClassReference
