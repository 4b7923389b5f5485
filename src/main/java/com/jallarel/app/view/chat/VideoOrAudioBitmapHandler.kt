/*
 * Saves the given bitmap through FragmentInjector.saveBitmap with the fragment's activity and
 * returns whatever that call returns.
 */
package com.jallarel.app.view.chat

import android.graphics.Bitmap
import com.jallarel.app.inject.FragmentInjector

internal class VideoOrAudioBitmapHandler(private val screen: ChatThreadFragment) : (Bitmap) -> Any? {
    override fun invoke(p1: Bitmap): Any? {
        return FragmentInjector.saveBitmap(screen.requireActivity(),"",p1)
    }
}
