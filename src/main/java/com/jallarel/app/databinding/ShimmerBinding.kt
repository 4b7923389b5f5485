package com.jallarel.app.databinding

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of fragment_splash: the app name and the logo that move to the intro screen.
 */
class ShimmerBinding(
    private val rootView: ConstraintLayout,
    val appName: TextView,
    val logo: AppCompatImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
