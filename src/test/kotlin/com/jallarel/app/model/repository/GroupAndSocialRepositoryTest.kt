/*
 * Each test fetches with the stub backend up, calls backend.stop(), then fetches again; with the
 * server gone, matching results show the second answer came from the Room database. The group
 * search test needs only a non-empty answer.
 */
package com.jallarel.app.model.repository

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Groups and categories from the server, kept in Room, and the group search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupAndSocialRepositoryTest : StubBackendTest() {
    private val groups by lazy {
        GroupRepository(AccountRepository(loginRepository, api, prefs, loginRepository.utils), app, api, prefs,
            loginRepository.utils, db.groupDao(), db.catalogActionsDao(), loginRepository)
    }
    private val social by lazy {
        SocialRepository(app, api, prefs, loginRepository.utils, db.categoryDao(), db.categoryResellerDao(), moshi)
    }

    @Test
    fun categoriesAreFetchedOnceADayAndKeptApartFromTheResellers() {
        login("9100000001")
        val fetched = social.getCategoryDataFromServer().blockingFirst().data.map { it.categoryId }
        assertTrue(fetched.isNotEmpty())
        val resellers = social.getNewCategoriesForResellerDataFromServer().blockingFirst().data.size
        // After this no request can reach the server, so the next calls must be served from what
        // the first calls stored.
        backend.stop()
        assertEquals(fetched, social.getCategoryDataFromServer().blockingFirst().data.map { it.categoryId })
        // The reseller categories are stored separately, so their count survives the stop as well.
        assertEquals(resellers, social.getNewCategoriesForResellerDataFromServer().blockingFirst().data.size)
    }

    @Test
    fun joinedGroupsAreStoredAndServedFromTheDatabaseBetweenFetches() {
        login("9100000003")
        // true asks the server; false at 807 must return the same stored group.
        assertEquals(listOf(11), groups.fetchGroups(true).blockingFirst().data.map { it.groupId })
        backend.stop()
        assertEquals(listOf(11), groups.fetchGroups(false).blockingFirst().data.map { it.groupId })
    }

    @Test
    fun groupSearchFindsTheSeededSuppliers() {
        login("9100000001")
        // An empty query with zero arguments must still return at least one group.
        val groups = social.getGroupsData("", 0, 0).blockingFirst().data
        assertTrue(groups.isNotEmpty())
    }
}
