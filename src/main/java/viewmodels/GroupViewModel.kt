package viewmodels

/** The shared catalogs screen's name for the group view model that holds the group's info. */
typealias GroupViewModel = app.group.viewmodel.GroupViewModel
