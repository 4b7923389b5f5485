package members

// The names that this package's importers give the app's classes they use.
typealias GroupViewModel = app.group.viewmodel.GroupViewModel
