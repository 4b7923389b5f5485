/*
 * Launches MainActivity with no login done and waits for the intro screen. It then steps the intro
 * pager through every page, checking that each shows a non-empty title and that the first page
 * shows the first onboarding title. Finally it draws the window into a bitmap and writes it as a
 * PNG, which relies on the native graphics mode set on the class.
 */
package com.jallarel.app.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.jallarel.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the launcher activity, against the stub backend, takes a user who is not logged in
 * from the splash screen to the intro, whose pages turn. The screen is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : MainActivityTest() {
    @Test
    fun aNewUserLandsOnTheIntroAndTurnsItsPages() {
        // No login helper is called first, so the app starts without a stored user.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.navHostController.currentDestination?.id == R.id.introFragment }
        assertEquals(R.id.introFragment, activity.navHostController.currentDestination?.id)

        val pager = activity.findViewById<ViewPager2>(R.id.intro_pager)
        val pages = pager.adapter!!.itemCount
        assertTrue(pages > 0)
        for (page in 0 until pages) {
            // Passing false turns off smooth scrolling, so the page changes at once instead of
            // animating.
            pager.setCurrentItem(page, false)
            waitFor { pager.currentItem == page }
            assertEquals(page, pager.currentItem)
            val title = pager.findViewById<TextView>(R.id.text2)
            assertTrue("page $page shows its title", title.text.isNotEmpty())
        }
        // Return to the first page before checking its exact title text.
        pager.setCurrentItem(0, false)
        waitFor { pager.currentItem == 0 }
        assertEquals(
            activity.getString(R.string.onBoarding_title_one),
            pager.findViewById<TextView>(R.id.text2).text.toString()
        )

        val screen = activity.window.decorView
        println("Texts on screen: " + textsShown(screen))
        // The bitmap takes the laid-out size of the decor view; createBitmap throws if the width
        // or height is zero.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The quality value is ignored for lossless PNG. The path is relative to the working
        // directory, so the target folder must already exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
