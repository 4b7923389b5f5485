package com.jallarel.app.view.social

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.BannerFragment
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.group.rowOf
import com.jallarel.app.view.group.rowTexts
import com.jallarel.app.view.group.rowsShown
import com.jallarel.app.view.group.sharesWithAMargin
import com.jallarel.app.view.group.toastShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** Job 8: the home feed's banner row shows the store's banners; a tap opens the banner's offer catalogs, where a like reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class BannerOffersTest : MainActivityTest() {
    @Test
    fun aHomeBannerOpensItsOfferCatalogs() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        assertEquals(R.id.homeFragment, activity.destination())
        fun banners() = bannersShown(activity)
        fun openOffers(): RecyclerView {
            val list = activity.findViewById<RecyclerView>(R.id.booking_list)
            waitFor { list.scrollToPosition(1); banners().size == 2 }
            assertEquals(listOf(1, 2), banners().map { it.banner!!.bannerId }.sorted())
            banners().first { it.banner!!.bannerId == 2 }.requireView().findViewById<View>(R.id.imageView).performClick()
            waitFor { activity.destination() == R.id.bannerOffersFragment }
            assertEquals(R.id.bannerOffersFragment, activity.destination())
            val offers = activity.findViewById<RecyclerView>(R.id.payment_options)
            waitFor { (offers.adapter?.itemCount ?: 0) > 0 }
            return offers
        }
        val offers = openOffers()
        // The banner's own link opens as well.
        assertTrue("https://example.com/offers/new-footwear" in generateSequence { shadowOf(activity).nextStartedActivity }.map { it.dataString })
        val shown = rowsShown(offers)
        assertTrue(shown.toString(), "Men's sandals" in shown)
        assertFalse(shown.toString(), "Banarasi silk sarees" in shown)
        // The view the row draws the user's avatar on ("Add Comment") is not one of its pictures.
        assertNull(rowOf(offers, "Men's sandals").findViewById<View>(R.id.imageLay).findViewById<View>(R.id.like))

        // A like on an offer waits in Room beside the screen's visit; back home, the resume sync sends the like.
        // A second like is refused and sends nothing.
        val userId = activity.loginRepository.userId
        val before = api.getCatalogProductDetails(userId, 201).blockingFirst().data[0].numLikes
        val heart = rowOf(offers, "Men's sandals").findViewById<View>(R.id.firstImage) // the row draws its like on this view
        assertEquals(rowOf(offers, "Men's sandals").findViewById<View>(R.id.likesCount).parent, heart.parent) // the like bar's heart
        heart.performClick()
        waitFor { unsyncedLikes().isNotEmpty() }
        rowOf(offers, "Men's sandals").findViewById<View>(R.id.firstImage).performClick()
        assertEquals("Already liked", toastShown())
        assertEquals(listOf(201), unsyncedLikes())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.homeFragment && unsyncedLikes().isEmpty() }
        assertEquals(before + 1, api.getCatalogProductDetails(userId, 201).blockingFirst().data[0].numLikes)

        // A second visit shows the like (a filled heart) and a second like is refused again.
        val again = openOffers()
        fun liked() = rowOf(again, "Men's sandals").findViewById<ImageView>(R.id.firstImage).imageTintList?.defaultColor == activity.getColor(R.color.color_primary)
        waitFor { liked() }
        assertTrue(liked())
        rowOf(again, "Men's sandals").findViewById<View>(R.id.firstImage).performClick()
        assertEquals("Already liked", toastShown())
        assertEquals(emptyList<Int>(), unsyncedLikes())

        // The row's header shows the brand's logo and name; the like bar's WhatsApp icon shares its picture at a margin, its share icon opens the share-all sheet.
        val row = rowOf(again, "Men's sandals")
        val header = row.findViewById<ViewGroup>(R.id.lay)
        assertEquals(listOf("Ravi Footwear Hub"), textsShown(header))
        assertNotNull((header.getChildAt(0) as ImageView).drawable)
        // No blank gap beside its pictures; its product card shows no Share or WhatsApp, its end card shows details, Share and WhatsApp.
        assertFalse(row.findViewById<View>(R.id.imageLay).findViewById<View>(R.id.whatsapp).isShown)
        val cards = row.findViewById<RecyclerView>(R.id.rv_social_catalog)
        assertEquals(listOf(listOf(), listOf("View Details", "Share", "WhatsApp")), (0 until 2).map { n ->
            cards.scrollToPosition(n); waitFor { cards.findViewHolderForAdapterPosition(n) != null }; textsShown(cards.findViewHolderForAdapterPosition(n)!!.itemView) })
        val bar = row.findViewById<View>(R.id.likesCount).parent as ViewGroup
        val (share, whatsapp) = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageView>().drop(1) // after the heart
        assertTrue(share.isShown && share.drawable != null && whatsapp.isShown && whatsapp.drawable != null)
        assertEquals(listOf("MS-01_2001.jpg"), sharesWithAMargin(whatsapp, 300).map { it.lastPathSegment })
        share.performClick()
        waitFor { activity.destination() == R.id.shareAllBottomSheet }
        assertEquals(R.id.shareAllBottomSheet, activity.destination())
    }

    /** Job 8 for the offer's owner: a picture of her offer opens her group page on it; back from the group's info, it shows once. */
    @Test
    fun anOwnersOfferShowsOnceOnHerGroupPageBackFromItsInfo() {
        login("9100000002", gotStarted = true)
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.booking_list)
        fun banner() = bannersShown(activity).firstOrNull { it.banner?.bannerId == 2 }
        waitFor { list.scrollToPosition(1); banner() != null }
        banner()!!.requireView().findViewById<View>(R.id.imageView).performClick()
        waitFor { activity.destination() == R.id.bannerOffersFragment }
        val cards = rowOf(activity.findViewById(R.id.payment_options), "Men's sandals").findViewById<RecyclerView>(R.id.rv_social_catalog)
        waitFor { cards.findViewHolderForAdapterPosition(0) != null }
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { activity.destination() == R.id.groupFragment }
        assertEquals(R.id.groupFragment, activity.destination())
        val page = activity.shown() as GroupFragment
        fun rowsOfIt() = rowTexts(page.recyclerView).count { row -> row.any { "Men's sandals" in it } }
        waitFor { rowsOfIt() > 0 }
        assertEquals(1, rowsOfIt())
        page._toolbarBinding.rootLayout.performClick()
        waitFor { activity.destination() == R.id.groupInfoFragment }
        assertEquals(R.id.groupInfoFragment, activity.destination())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.groupFragment && page.view != null && rowsOfIt() > 0 }
        assertEquals(1, rowsOfIt())
    }

    /** The banner row's pages, wherever its pager adds them under the navigation host. */
    private fun bannersShown(activity: MainActivity) = activity.supportFragmentManager.fragments.flatMap { host -> host.childFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments } }.filterIsInstance<BannerFragment>().filter { it.view?.isAttachedToWindow == true }
}
