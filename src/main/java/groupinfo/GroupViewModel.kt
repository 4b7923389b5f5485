package groupinfo

/** The coupon screen's name for the group view model that loads a group's dealership. */
typealias GroupViewModel = app.group.viewmodel.GroupViewModel
