package app.text

// The names that this package's importers give the library classes they use.
typealias TextFormatting = util.StringFormatter
