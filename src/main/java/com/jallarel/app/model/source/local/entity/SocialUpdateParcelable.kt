/*
 * Sealed Parcelable root for social-update payloads; SocialUpdateSearch is one subclass.
 */
package com.jallarel.app.model.source.local.entity

import android.os.Parcelable

sealed class SocialUpdateParcelable : Parcelable
