package com.jallarel.app.bridge

/** The online payment row's selection tap (ItemClickListener action 11) under AccountAdapter's name. */
typealias OptionSelectListener = app.bridge.ItemClickListener
