/*
 * Builds the group view models directly on repositories wired to the stub backend and its Room
 * database. It drives them by calling their methods, or by subscribing repository calls to the
 * app's callback classes, and then reads the LiveData they expose. idle() drains the main looper
 * after each step, so values posted by the callbacks are in place before the asserts. Each test
 * logs in first.
 */
package com.jallarel.app.viewmodel.group

import android.app.Application
import android.os.Looper
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.CatalogRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.StubBackendTest
import app.group.viewmodel.GroupProfileCallback
import app.group.viewmodel.LoginCallback
import app.group.viewmodel.LoginViewModel
import com.jallarel.app.model.source.local.entity.GroupVisibiltiyType
import com.jallarel.app.model.source.local.entity.group.GroupPolicy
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
    /**
     * Both repositories are lazy, so they are built on first use inside a test body rather than
     * when the class is constructed; groups reuses accounts.
     */
    private val accounts by lazy { AccountRepository(loginRepository, api, prefs, loginRepository.utils) }
    private val groups by lazy {
        GroupRepository(accounts, app, api, prefs, loginRepository.utils, db.groupDao(), db.catalogActionsDao(), loginRepository)
    }

    /**
     * Runs every task queued on Robolectric's main looper, including LiveData values posted from
     * background work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aGroupOpenedByIdReachesTheScreensThatAskedForIt() {
        login("9100000003")
        val home = HomeViewModel(groups, accounts, CatalogRepository(moshi, api, prefs, app, db.catalogActionsDao()), loginRepository, moshi)
        val opened = ArrayList<Int>()
        // The observer records only non-null groups, so a later reset of dataState to null adds
        // nothing; loading group 12 should leave exactly [12].
        home.dataState.observeForever { it?.let { group -> opened.add(group.groupId) } }
        home.loadSingleGroup(12)
        idle()
        assertEquals(listOf(12), opened)
        assertEquals(false, home.ownerLoading.value)
        assertNull("the single group is handed on once", home.dataState.value)
    }

    @Test
    fun leavingAGroupReportsSuccessAndARatingOfZeroIsRefused() {
        // Work on the computation scheduler runs in place on the calling thread for this test.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val uid = login("9100000003")
        // Joining through the API first makes user 3 a member, so the leave below has a membership
        // to remove.
        api.joinGroup(uid, 11, 0, "search").blockingFirst()
        val actions = GroupActionViewModel(groups, prefs, moshi)
        actions.leaveGroup(11)
        idle()
        assertEquals(true, actions.isSuccessful.value)
        assertEquals(false, actions.isLoading.value)
        assertEquals("a second leave finds no membership", false,
            groups.leaveGroup(uid, 11).blockingFirst().data.value)

        actions.submitRating(0f, "fine", 11)
        // The stub's rating handler words its refusal differently (Please give a rating from 1 to
        // 5). This text, with the loading state never set, points to a refusal inside the view
        // model.
        assertEquals("Please provide rating", actions.errorRating.value)
        assertNull(actions.isLoadingRating.value)
    }

    @Test
    fun anOwnerCreatesAGroupRenamesItEditsItsInfoAndSetsItsPolicies() {
        val uid = login("9100000003")
        val create = CreateGroupViewModel(app, groups, loginRepository, moshi)
        val public = GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PUBLIC.value
        // the create screen's submit, as CreateGroupClickListener makes it
        groups.createAGroup("", "", public, null).subscribe(GroupProfileCallback(create, moshi))
        // GroupProfileCallback routes the repository's answer into the create view model's
        // LiveData; the empty name is expected to end in errorState.
        idle()
        assertEquals("Please provide your group name", create.errorState.value)
        groups.createAGroup("Meena Kurtis", "Cotton kurtis", public, null).subscribe(GroupProfileCallback(create, moshi))
        idle()
        assertEquals(true, create.logoState.value)
        // single fails unless exactly one group in the answer is owned by uid, so user 3 must own
        // no other group there.
        val created = api.getMyGroups(uid, "", 749).blockingFirst().data.single { it.ownerId == uid }

        groups.updateGroupInfo(created.groupId, "Meena Kurtis & Tops", public, null).subscribe(GroupProfileCallback(create, moshi, 1))
        idle()
        assertEquals("Meena Kurtis & Tops", groups.getSingleGroup(created.groupId).blockingFirst().data.groupName)
        // the edit-info dialog's save
        val info = GroupCommunicationViewModel(groups, accounts, loginRepository, moshi)
        info.updateGroupInfo(created.groupId, "Pure cotton, shipped across India")
        idle()
        assertEquals(true, info.infoState.value)
        assertEquals("Pure cotton, shipped across India", groups.getSingleGroup(created.groupId).blockingFirst().data.shortInfo)

        val policy = LoginViewModel(app, groups, loginRepository, moshi)
        // The policy update is subscribed before the read. After one idle, the asserts expect the
        // update's success in booleanResultLiveData and the policy just written in dataLiveData.
        groups.updateGroupPolicy(created.groupId, GroupPolicy(created.groupId, 3, 2, true, false))
            .subscribe(LoginCallback(policy, moshi, 1))
        groups.getGroupPolicy(created.groupId).subscribe(LoginCallback(policy, moshi, 0))
        idle()
        assertEquals(true, policy.booleanResultLiveData.value)
        assertEquals(GroupPolicy(created.groupId, 3, 2, true, false), policy.dataLiveData.value)
    }
}
