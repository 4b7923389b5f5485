/*
 * Each test logs a seeded user in against the stub backend, then either runs one load on the
 * shared view model and reads what it posts, or calls the repositories and the api directly, and
 * compares ids, names or counts with the seeded data. The helper loaded is the common path: it
 * observes one LiveData, starts the load, drains the main looper so posted values arrive, and
 * fails first if an error was posted. The feed, search and banner tests compare catalog ids in
 * exact order, so any change in server-side ordering shows up here.
 */
package app.catalog

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.SocialRepository
import com.jallarel.app.model.repository.StubBackendTest
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchList
import com.jallarel.app.model.source.local.entity.SearchListCategory
import com.jallarel.app.model.source.local.entity.SocialUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home, discover, search, banner-offers, social and inbox screens' requests, through the view
 * model that they share (SocialViewModel) and the repositories, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialViewModelTest : StubBackendTest() {
    /**
     * Lazy, so the repository is built on first use inside a test rather than when the test class
     * is constructed.
     */
    private val social by lazy {
        SocialRepository(app, api, prefs, loginRepository.utils, db.categoryDao(), db.categoryResellerDao(), moshi)
    }
    private val groups by lazy {
        GroupRepository(AccountRepository(loginRepository, api, prefs, loginRepository.utils), app, api, prefs,
            loginRepository.utils, db.groupDao(), db.catalogActionsDao(), loginRepository)
    }
    /**
     * One view model over both repositories; every screen load below goes through it.
     */
    private val viewModel by lazy { CatalogViewModel(social, groups, moshi) }

    /** Runs a load and returns the first value that it posts to data (the view model then clears it). */
    private fun loaded(data: MutableLiveData<Any?>, load: () -> Unit): List<*> {
        val seen = ArrayList<Any>()
        // Nulls are skipped, so a value that is posted and then cleared still leaves its list in
        // seen; on a second call for the same LiveData the new observer's first delivery is that
        // cleared null, so its list holds only the new load's result.
        data.observeForever { if (it != null) seen.add(it) }
        load()
        // Runs the main looper's queued tasks, so values posted by the load reach the observer
        // before seen is read.
        shadowOf(Looper.getMainLooper()).idle()
        // productCategoryData must still be null after the load; a value there fails the test
        // before seen is read.
        assertEquals("no error", null, viewModel.productCategoryData.value)
        // first() throws if nothing non-null was posted, and only the first value counts even if
        // the load posted more.
        return seen.first() as List<*>
    }

    /**
     * The !! fails the test on any item that has no catalog.
     */
    private fun catalogIds(items: List<*>) = items.map { (it as NewGroup).catalog!!.catalogId }

    @Test
    fun homeShowsItsBannersAndFeed() {
        val uid = login("9100000003")
        // Banners arrive on commonSearchGroupsData; uid is the one that login returned.
        val banners = loaded(viewModel.commonSearchGroupsData) { viewModel.loadBanners(uid, "home") }
        assertEquals(listOf(1, 2), banners.map { (it as BannerList).bannerId })
        val feed = loaded(viewModel.bannerOfferData) { viewModel.loadGroups(0, 0, "") }
        // The whole id order is compared, so the feed must keep the server's order, not a sorted
        // one.
        assertEquals(listOf(102, 201, 101, 103, 104, 202), catalogIds(feed))
    }

    @Test
    fun discoverShowsCategoriesAndLatestCatalogs() {
        login("9100000003")
        val sections = loaded(viewModel.newCategoryData) { viewModel.loadSearchList(false) }
        // single() needs exactly one category section among the discover sections, and its
        // catalogs must not be null.
        val categories = sections.filterIsInstance<SearchListCategory>().single().catalogs!!
        assertEquals(listOf("Sarees", "Kurtis", "Footwear"), categories.map { it.categoryName })
        // The latest-catalogs section is expected in the same order as the home feed.
        assertEquals(listOf(102, 201, 101, 103, 104, 202), catalogIds(sections.filterIsInstance<SearchList>().single().catalogs!!))
    }

    @Test
    fun searchByTextFindsOnlyTheCatalogsThatCarryIt() {
        login("9100000003")
        // Only catalogs 101 and 103 match "silk"; the other arguments stay at their zero or null
        // values.
        val found = loaded(viewModel.groupsData) { viewModel.searchGroups("silk", 0, 0, "asc", null, null, null) }
        assertEquals(listOf(101, 103), catalogIds(found))
        val all = loaded(viewModel.groupsData) { viewModel.searchGroups("", 0, 0, "asc", null, null, null) }
        assertEquals("an empty search lists every catalog, cheapest first", listOf(202, 201, 102, 104, 101, 103), catalogIds(all))
    }

    /**
     * Banner 2 leads to catalog 201 alone.
     */
    @Test
    fun bannerOffersListTheBannersCatalogs() {
        login("9100000003")
        assertEquals(listOf(201), catalogIds(loaded(viewModel.groupsData) { viewModel.loadBannerOffers(2, 0) }))
    }

    @Test
    fun socialFeedListsUpdatesAndFollowingJoinsTheBrand() {
        val uid = login("9100000003")
        // The social updates arrive on bannerData; each item is cast to SocialUpdate, so any other
        // type fails here.
        val updates = loaded(viewModel.bannerData) { viewModel.loadSocialUpdates(0, false) }.map { it as SocialUpdate }
        assertEquals(listOf("Men's sandals", "Kanjivaram silk", "Block-print kurtis", "Ladies' flats"), updates.map { it.content.catalog_title })
        // first throws if no update comes from this group.
        val brand = updates.first { it.groupName == "Ravi Footwear Hub" }
        // The join goes straight to the api, bypassing the view model; the answer's value must be
        // true.
        assertTrue(api.joinGroup(uid, brand.groupId, 0, "socialFeed").blockingFirst().data.value)
        // fetchGroups(true) asks the server; the user held only group 11 before, so 12 must be the
        // joined brand. The ids are sorted because their order is not part of the check.
        assertEquals(listOf(11, 12), groups.fetchGroups(true).blockingFirst().data.map { it.groupId }.sorted())
    }

    @Test
    fun inboxListsTheUsersNotifications() {
        val uid = login("9100000003")
        // One unread notification before the inbox is opened.
        assertEquals(1, groups.getUserNotificationCounter(uid).blockingFirst().data.count)
        val inbox = groups.getUserNotification(uid, 0, 10).blockingFirst().data
        assertEquals(listOf("Reviews"), inbox.map { it.notificationType })
        assertEquals("Asha Sarees & Kurtis", inbox[0].sellerName)
        // Listing the inbox at 575 brings the count from 1 to 0.
        assertEquals("a listed notification is no longer counted", 0, groups.getUserNotificationCounter(uid).blockingFirst().data.count)
    }
}
