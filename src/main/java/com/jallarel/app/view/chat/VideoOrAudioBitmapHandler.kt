package com.jallarel.app.view.chat

import android.graphics.Bitmap
import injection.FragmentInjector

internal class VideoOrAudioBitmapHandler(private val screen: ChatFragment2) : (Bitmap) -> Any? {
    override fun invoke(p1: Bitmap): Any? {
        // requireActivity throws IllegalStateException if the fragment is detached. saveBitmap's
        // result is returned unchanged.
        return FragmentInjector.saveBitmap(screen.requireActivity(),"",p1)
    }
}
