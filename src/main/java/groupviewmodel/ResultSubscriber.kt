package groupviewmodel

/** The bulk coupon view model's answer router (code 1: the group's bulk coupon list), as GrowGroupFragment names it. */
typealias ResultSubscriber = app.group.viewmodel.UserCountCallback
