package com.jallarel.app.model.source.local.entity.accounts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The body of a payment gateway's deep-link answer (PGDeepLink): its result part. */
@Parcelize
data class DeepLinkBody(val resultInfo: DeepLinkResultInfo) : Parcelable
