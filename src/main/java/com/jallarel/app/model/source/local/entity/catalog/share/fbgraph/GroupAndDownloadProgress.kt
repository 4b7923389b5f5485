/*
 * Pairs a TypeOfClick value with an isDownloaded flag in one immutable value.
 */
package com.jallarel.app.model.source.local.entity.catalog.share.fbgraph

import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick

data class GroupAndDownloadProgress(
    val typeOfClick: TypeOfClick,
    val isDownloaded: Boolean
)
