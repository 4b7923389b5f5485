package com.jallarel.app.model.repository

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Categories from the server, kept in Room for a day, and the group search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialRepositoryTest : StubBackendTest() {
    private val social by lazy {
        SocialRepository(app, api, prefs, loginRepository.utils, db.categoryDao(), db.categoryResellerDao(), moshi)
    }

    @Test
    fun categoriesAreFetchedOnceADayAndKeptApartFromTheResellers() {
        login("9100000001")
        val fetched = social.getCategoryDataFromServer().blockingFirst().data.map { it.categoryId }
        assertTrue(fetched.isNotEmpty())
        val resellers = social.getNewCategoriesForResellerDataFromServer().blockingFirst().data.size
        backend.stop()
        assertEquals(fetched, social.getCategoryDataFromServer().blockingFirst().data.map { it.categoryId })
        assertEquals(resellers, social.getNewCategoriesForResellerDataFromServer().blockingFirst().data.size)
    }

    @Test
    fun groupSearchFindsTheSeededSuppliers() {
        login("9100000001")
        val groups = social.getGroupsData("", 0, 0).blockingFirst().data
        assertTrue(groups.isNotEmpty())
    }
}
