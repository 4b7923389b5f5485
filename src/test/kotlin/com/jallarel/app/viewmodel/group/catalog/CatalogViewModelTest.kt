/*
 * Runs a catalog title edit through CatalogViewModel as user 3 and collects the messages it
 * publishes on loadingState. It then reads the catalog again from the repository to confirm that
 * its title did not change.
 */
package com.jallarel.app.viewmodel.group.catalog

import android.app.Application
import android.os.Looper
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.StubBackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A catalog edit of the group screen's dialogs by a user who does not own the group, through their
 * CatalogViewModel, against the stub backend (the owner's edits: EditCatalogTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogViewModelTest : StubBackendTest() {
    private val catalogs by lazy { CatalogRepository(moshi, api, prefs, app, db.catalogActionsDao()) }
    /**
     * lazy builds the view model, with its own GroupRepository and AccountRepository, on first use
     * inside the test.
     */
    private val viewModel by lazy {
        val groups = GroupRepository(AccountRepository(loginRepository, api, prefs, loginRepository.utils), app, api, prefs,
            loginRepository.utils, db.groupDao(), db.catalogActionsDao(), loginRepository)
        CatalogViewModel(catalogs, groups, loginRepository, prefs, moshi, app)
    }

    /**
     * Each call fetches the catalog anew and takes the first element of the answer's data.
     */
    private fun catalog(id: Int) = catalogs.getProductCatalogDetails(id).blockingFirst().data[0]

    @Test
    fun anotherUsersEditIsRefused() {
        login("9100000003")
        val messages = ArrayList<Any>()
        // Null and empty values are skipped, so only real messages are collected; the assert then
        // expects the refusal alone.
        viewModel.loadingState.observeForever { if (it != null && it != "") messages.add(it) }
        viewModel.updateTitle(0, catalog(101), "Mine now")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Only the group's owner can change its catalogs"), messages)
        assertEquals("Banarasi silk sarees", catalog(101).collectionTitle)
    }
}
