package com.jallarel.app.viewmodel.group

import android.app.Application
import android.os.Looper
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.StubBackendTest
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The group screens' view models and the callbacks that route each answer of the stub backend
 * to the state that the screens observe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupViewModelsTest : StubBackendTest() {
    private val accounts by lazy { AccountRepository(loginRepository, api, prefs, loginRepository.utils) }
    private val groups by lazy {
        GroupRepository(accounts, app, api, prefs, loginRepository.utils, db.groupDao(), db.catalogActionsDao(), loginRepository)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aGroupOpenedByIdReachesTheScreensThatAskedForIt() {
        login("9100000003")
        val home = HomeViewModel(groups, accounts, CatalogRepository(moshi, api, prefs, app, db.catalogActionsDao()), loginRepository, moshi)
        val opened = ArrayList<Int>()
        home.dataState.observeForever { it?.let { group -> opened.add(group.groupId) } }
        home.loadSingleGroup(12)
        idle()
        assertEquals(listOf(12), opened)
        assertEquals(false, home.ownerLoading.value)
        assertNull("the single group is handed on once", home.dataState.value)
    }

    @Test
    fun leavingAGroupReportsSuccessAndARatingOfZeroIsRefused() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val uid = login("9100000003")
        api.joinGroup(uid, 11, 0, "search").blockingFirst()
        val actions = GroupActionViewModel(groups, prefs, moshi)
        actions.leaveGroup(11)
        idle()
        assertEquals(true, actions.isSuccessful.value)
        assertEquals(false, actions.isLoading.value)
        assertEquals("a second leave finds no membership", false,
            groups.leaveGroup(uid, 11).blockingFirst().data.value)

        actions.submitRating(0f, "fine", 11)
        assertEquals("Please provide rating", actions.errorRating.value)
        assertNull(actions.isLoadingRating.value)
    }
}
