package menu

// The names that this package's importers give the library classes they use.
typealias MenuContainer = androidx.appcompat.view.menu.MenuBuilder
