package com.jallarel.app.viewmodel.group

/** The join view model under the name the search screen gives it: it posts loginResult once a join succeeds. */
typealias GroupViewModelOld = JoinGroupViewModel
