/*
 * Holds a DiffUtil result together with a list of Parcelable items; @Keep stops shrinkers removing
 * it.
 */
package com.jallarel.app.view.group

import android.os.Parcelable

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class DiffAndData(
        val diffResult: DiffUtil.DiffResult,
        val data: List<Parcelable>
)
