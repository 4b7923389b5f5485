package groupviewmodel

/** The group member screens' view model (insertAction), as HomeFragment imports it. */
typealias GroupMemberViewModel = app.group.viewmodel.BulkCouponViewModel
