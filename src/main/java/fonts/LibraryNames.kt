package fonts

// The names that this package's importers give the library classes they use.
typealias Fonts = fonts.FontHelper
