/*
 * Exercises the app's Room database in memory on Robolectric's SQLite. Each test instance gets its
 * own database, which is closed after the test. The helpers fill every column with fixed filler
 * values, so each test varies only the fields it checks. The tests cover group ordering, counters
 * and deletion; cart lines keyed by product and size; catalog actions filtered by sync state and
 * type; and round trips of addresses, nested categories and conversations. The conversation DAO is
 * called through suspend functions.
 */
package com.jallarel.app.model.source.local.dao

import android.app.Application
import androidx.room.Room
import com.beldetro.chat.models.User
import com.jallarel.app.model.source.local.Database
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.catalog.CatalogAction
import com.jallarel.app.model.source.local.entity.chat.ConversationEntity
import com.jallarel.app.model.source.local.entity.order.Address
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Room database (Database_Impl and its DAOs) on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaoTest {
    /**
     * allowMainThreadQueries is needed because the tests call DAOs directly on Robolectric's main
     * thread, and Room otherwise refuses queries there.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), Database::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Only the id, the pinned flag and lastCatalogueTime vary; counter starts at 0.
     */
    private fun group(id: Int, pinned: Boolean, time: String) = Group(promotionScore = 0, isOwner = false, dpUrl = "",
        groupId = id, groupName = "G$id", chatNumber = "", lastCatalogueName = null, counter = 0, lastCatalogueTime = time,
        createdDate = null, groupInviteLink = "", participantInviteLink = "", shortInfo = "", isPublic = true, ownerId = 1,
        ownerName = "", ownerDp = "", city = "", categoryName = "", verificationType = 0, ownerStatus = 0, categories = null,
        groupPlan = 0, isCodAvailable = true, salePer = 0f, isShippingFree = false, groupCatalogCreativeUrl = null,
        groupVideoId = null, maxMargin = 0f, maxCashbackPerOrder = 0, returnPolicyNum = 0, isPinned = pinned,
        groupReviewCreativeUrl = null)

    /**
     * Positional arguments: the product id, the quantity and the size vary, and the group (11) and
     * the prices stay fixed.
     */
    private fun cartLine(productId: Int, size: String, quantity: Int) = ShoppingCart(11, "G11", 101, "Sarees", productId,
        quantity, false, false, size, "", 101, "", 0, 0, 1100f, 1999f, 0, false, 0)

    @Test
    fun groupsComePinnedFirstThenNewestAndCanBeCountedAndDeleted() {
        val groups = db.groupDao()
        // Group 2 is pinned but has the oldest time, group 3 has the newest time, and group 1 sits
        // between them unpinned.
        groups.insertAllGroups(listOf(group(1, false, "2026-12-01"), group(2, true, "2026-11-01"), group(3, false, "2026-12-09")))
        // The expected 2, 3, 1 means pinned groups come first regardless of time, and the rest
        // follow by later lastCatalogueTime.
        assertEquals(listOf(2, 3, 1), groups.getAllGroups().blockingFirst().map { it.groupId })
        // updateCounter returns the number of rows changed, which is 1 for an existing group id.
        assertEquals(1, groups.updateCounter(3, 7))
        groups.deleteGroup(1)
        // Group 1 is gone, group 2's counter is untouched at 0 and group 3's counter is now 7.
        assertEquals(listOf(2 to 0, 3 to 7), groups.getAllGroups().blockingFirst().map { it.groupId to it.counter })
    }

    @Test
    fun cartLinesAreKeyedByProductAndSize() {
        val cart = db.shoppingCartDao()
        cart.insertProduct(cartLine(1001, "M", 1))
        // The same product in a second size becomes a second line and does not replace the first.
        cart.insertProduct(cartLine(1001, "L", 2))
        // Only the line matching both the product and size "M" changes, so the count of updated
        // rows is 1.
        assertEquals(1, cart.updateQuantity(1001, "M", 5))
        assertEquals(5, cart.getShoppingCart(1001, "M").blockingGet().single().quantity)
        // The "L" line keeps quantity 2. getProductById returns null when no line matches, as the
        // "XL" lookup shows.
        assertEquals(2, cart.getProductById(1001, "L")!!.quantity)
        assertNull(cart.getProductById(1001, "XL"))
        assertEquals(2, cart.getShoppingCart().blockingFirst().size)
    }

    @Test
    fun catalogActionsAreFoundBySyncStateAndType() {
        val actions = db.catalogActionsDao()
        // blockingGet waits for the insert to finish before the queries run; the two actions
        // differ only in catalog id and type (500 or 501).
        actions.insertAction(CatalogAction(is_synced = false, catalog_id = 101, action_type = 500, group_id = 11, update_date = "d", synced_time = "")).blockingGet()
        actions.insertAction(CatalogAction(is_synced = false, catalog_id = 102, action_type = 501, group_id = 11, update_date = "d", synced_time = "")).blockingGet()
        // The query returns catalog ids, and only catalog 101 is both unsynced and of type 500.
        assertEquals(listOf(101), actions.getCatActionBySyncAndType(false, 500).blockingGet())
        // After this call no unsynced type-500 action remains, so the same query returns an empty
        // list.
        actions.updateAllActions(true, false, "now")
        assertEquals(emptyList<Int>(), actions.getCatActionBySyncAndType(false, 500).blockingGet())
    }

    @Test
    fun addressesCategoriesAndConversationsRoundTrip() {
        db.orderDao().insertAddress(Address("Ravi", "9100000001", "1 Main Road", null, 395003, "Surat", "Gujarat", null, null))
        assertEquals(395003, db.orderDao().getAllAddress().blockingGet().single().pincode)
        val child = NewReSellerCategories(5, "Kurtis", null, null)
        // The parent category carries its child list inside the same row, so the child has to
        // survive storage and come back from getAllCategories.
        db.categoryResellerDao().insertCategories(listOf(NewReSellerCategories(4, "Sarees", "u", listOf(child))))
        assertEquals("Kurtis", db.categoryResellerDao().getAllCategories().blockingFirst().single().childCategories!!.single().categoryName)
        // The conversation DAO's methods are suspend functions, hence runBlocking.
        runBlocking {
            val conversations = db.conversationDao()
            conversations.insertAll(listOf(ConversationEntity("c1", "user", "hi", User(), 0, 1L, listOf("t"), 0, "m1")))
            // Both updates select the row by its conversation id, "c1".
            conversations.updateUnreadMessageCount("c1", 3)
            conversations.updateLastMessage("c1", "bye")
            val stored = conversations.getAllConversations().single()
            assertEquals(3 to "bye", stored.unreadMessageCount to stored.lastMessage)
        }
    }
}
