package com.jallarel.app.view.group

/** The search results' group rows, as ObserveChanges7 reads them: the adapter's NewGroup. */
typealias MyGroup = com.jallarel.app.model.source.local.entity.NewGroup
