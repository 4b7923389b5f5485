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
 * The catalog edit and forward requests of the group screen's dialogs, through the CatalogViewModel
 * that they share, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogViewModelTest : StubBackendTest() {
    private val catalogs by lazy { CatalogRepository(moshi, api, prefs, app, db.catalogActionsDao()) }
    private val viewModel by lazy {
        val groups = GroupRepository(AccountRepository(loginRepository, api, prefs, loginRepository.utils), app, api, prefs,
            loginRepository.utils, db.groupDao(), db.catalogActionsDao(), loginRepository)
        CatalogViewModel(catalogs, groups, loginRepository, prefs, moshi, app)
    }

    private fun catalog(id: Int) = catalogs.getProductCatalogDetails(id).blockingFirst().data[0]

    /** Job 32: the supplier renames a catalog; the dialog is told of the success and the title reads back. */
    @Test
    fun ownerEditsTheTitle() {
        login("9100000001")
        val successes = ArrayList<Boolean>()
        viewModel.successfulDialog.observeForever { if (it) successes.add(it) }
        viewModel.updateTitle(0, catalog(101), "Banarasi silk, new stock")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), successes)
        assertEquals("Banarasi silk, new stock", catalog(101).collectionTitle)
    }

    @Test
    fun anotherUsersEditIsRefused() {
        login("9100000003")
        val messages = ArrayList<Any>()
        viewModel.loadingState.observeForever { if (it != null && it != "") messages.add(it) }
        viewModel.updateTitle(0, catalog(101), "Mine now")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Only the group's owner can change its catalogs"), messages)
        assertEquals("Banarasi silk sarees", catalog(101).collectionTitle)
    }

    /** Job 28: a catalog forwarded with a margin of 100 shows in the user's own group at the raised prices. */
    @Test
    fun catalogForwardedIntoOwnGroupShowsThere() {
        login("9100000001")
        val source = catalog(201)
        viewModel.addToGroup(11, source, "100")
        shadowOf(Looper.getMainLooper()).idle()
        val copy = catalogs.getAllCollections(11, 0).blockingFirst().data.single { it.sourceCatalogId == 201 }
        assertEquals(source.products.map { it.price + 100 }, copy.products.map { it.price })
    }
}
