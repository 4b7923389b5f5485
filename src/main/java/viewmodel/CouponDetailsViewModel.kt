package viewmodel

/** The invite screen asks for the group's coupon and follower view model under this name. */
typealias CouponDetailsViewModel = app.group.viewmodel.BulkCouponViewModel
