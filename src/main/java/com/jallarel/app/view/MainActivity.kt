package com.jallarel.app.view

import android.content.Context
import android.content.Intent
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jallarel.app.view.profile.ProfileFragment
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewModelMapFactory
import app.catalog.adapter.MainActivityActions
import app.group.ui.GroupAndOrderAdapter
import app.nav.AppUpdateListener
import app.nav.DownloadResultListener
import app.nav.DrawerToggleListener
import app.nav.MainClickListener
import app.nav.MainMenuItemListener
import app.nav.MainNavigationListener
import app.res.MenuIds
import app.res.ViewIds
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.ConversationsRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.jallarel.app.R
import com.jallarel.app.databinding.ActivityMainBinding
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.jallarel.app.model.source.local.entity.group.UserDataNotificationList
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.group.HomeViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The single activity: it hosts the navigation graph (start: the splash screen) inside a drawer,
 * with a toolbar, a bottom navigation bar and the home notification banner. Tracking and logging
 * calls only log, as no analytics service is rebuilt.
 */
class MainActivity : AppCompatActivity(), MainActivityActions {

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    lateinit var binding: ActivityMainBinding
    lateinit var navHostController: NavController

    lateinit var homeViewModel: HomeViewModel
    lateinit var joinGroupViewModel: JoinGroupViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var accountViewModel: AccountViewModel

    lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>

    var isStartupDone = false
    var userDataNotifications: UserDataNotificationList? = null
    var showNotificationBanner = true
    var isFirstRun = true
    var notificationCount = 0

    val myGroups: MutableList<Group> = ArrayList()
    val selectedGroups: MutableList<Group> = ArrayList()
    var myGroupsSheet: BottomSheetDialog? = null

    // Targets of a link that opened the app, used once the user has logged in and then reset.
    var catalogId = 0
    var bannerId = 0
    var categoryId = 0
    var categoryLabel = ""
    var categoryName = ""
    var deferredLink = ""
    var registrationSource = UserRegistrationSource.USER_REGISTRATION_SOURCE_ORGANIC
    var pendingDeepLink = ""

    var sessionTracker: CompositeDisposable? = CompositeDisposable()

    private var currentFragment: Fragment? = null
    private var homeFragment: Fragment? = null
    private var cartFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        instance = this
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pendingDeepLink = intent?.data?.toString() ?: ""

        val provider = ViewModelProvider(this, viewModelFactory)
        homeViewModel = provider[HomeViewModel::class.java]
        joinGroupViewModel = provider[JoinGroupViewModel::class.java]
        loginViewModel = provider[LoginViewModel::class.java]
        mainActivityViewModel = provider[MainActivityViewModel::class.java]
        accountViewModel = provider[AccountViewModel::class.java]

        notificationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

        // A flexible in-app update: the download starts from the Play dialog, and the downloaded
        // update is completed by AppUpdateListener. A failed check goes on to the login status.
        val updateLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), DownloadResultListener(this))
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(AppUpdateListener(appUpdateManager))
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlowForResult(info, updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            }
        }.addOnFailureListener(DownloadResultListener(this))

        val navHostFragment =
            supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        navHostController = navHostFragment.navController
        navHostController.addOnDestinationChangedListener(MainNavigationListener(this))
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navHostController)
        // A tab tapped again on its own screen keeps that screen: a second copy beside it would observe the activity's view models with the same observers.
        binding.bottomNavigationView.setOnItemReselectedListener { if (navHostController.currentDestination?.id != it.itemId) NavigationUI.onNavDestinationSelected(it, navHostController) }
        updateBottomNavigationMenu()

        binding.drawerLayout.addDrawerListener(
            DrawerToggleListener(
                this, binding.drawerLayout, binding.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
            )
        )

        loginViewModel.isLoggedIn.observe(this, ObserveViewModelChanges4(this)::invoke)
        joinGroupViewModel.loginResult.observe(this, ObserveViewModelChanges5(this)::invoke)
        joinGroupViewModel.joinResult.observe(this, ObserveViewModelChanges6(this)::invoke)
        homeViewModel.ownerGroups.observe(this, ObserveViewModelChanges8(this)::invoke)
        joinGroupViewModel.joinResult.observe(this, ObserveViewModelChanges9(this)::invoke)

        // The toolbar's menu (MainMenuItemListener kinds: cart, notifications, chat, my groups); the bell shows the unread count.
        binding.toolbar.inflateMenu(MenuIds.menu_main)
        listOf(ViewIds.cartMenu, ViewIds.notification, ViewIds.chat, ViewIds.myGroups).forEachIndexed { kind, id ->
            binding.toolbar.menu.findItem(id).setOnMenuItemClickListener(MainMenuItemListener(this, kind))
        }
        val bell = binding.toolbar.menu.findItem(ViewIds.notification).actionView!!
        bell.setOnClickListener(MainClickListener(this, 6))
        homeViewModel.discountState.observe(this) {
            notificationCount = it?.count ?: 0
            bell.findViewById<TextView>(ViewIds.counter).text = notificationCount.toString()
            bell.findViewById<TextView>(ViewIds.counter).visibility = if (notificationCount > 0) View.VISIBLE else View.GONE
        }

        // Once chat is ready, the logged-in user gets a chat account and is logged in to it.
        mainActivityViewModel.beldeTroReady.observe(this) { mainActivityViewModel.createBeldeTroUser() }
        // So does a user who has just logged in (LoginFragment and SplashFragment set beldeTroEnabled then).
        mainActivityViewModel.beldeTroEnabled.observe(this) { mainActivityViewModel.createBeldeTroUser() }
        mainActivityViewModel.initBeldeTro(this)
    }

    override fun onDestroy() {
        sessionTracker?.dispose()
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    /**
     * Logs a user action under the names that its callers give the values. Only the values given
     * are written.
     */
    fun sendTrackingEvent(
        category: String? = null,
        eventName: String? = null,
        metadata: Any? = null,
        entityId: Any? = null,
        pos: Any? = null,
        extra: Any? = null,
        position: Any? = null,
        selectedPosition: Any? = null,
        homePosition: Any? = null,
        screenName: String? = null,
        interactionName: String? = null,
        category1: Any? = null,
        category2: Any? = null,
        category3: Any? = null,
        catsId: Any? = null,
        grpId: Any? = null,
        catalogId: Any? = null,
        groupId: Any? = null,
        orderId: Any? = null,
        clickOn: String? = null,
        sliderType: String? = null,
        trackDataType: String? = null,
        baseTrackType: String? = null,
        custom: Map<String, Any?>? = null,
        event: String? = null
    ) {
        val values = linkedMapOf(
            "metadata" to metadata, "entityId" to entityId, "pos" to pos, "extra" to extra,
            "position" to position, "selectedPosition" to selectedPosition, "homePosition" to homePosition,
            "screenName" to screenName, "interactionName" to interactionName,
            "category1" to category1, "category2" to category2, "category3" to category3,
            "catsId" to catsId, "grpId" to grpId, "catalogId" to catalogId, "groupId" to groupId,
            "orderId" to orderId, "clickOn" to clickOn, "sliderType" to sliderType,
            "trackDataType" to trackDataType, "baseTrackType" to baseTrackType,
            "custom" to custom, "event" to event
        ).filterValues { it != null }
        Log.d(TAG, "track $category/$eventName $values")
    }

    fun logScreen(fragment: Fragment) {
        Log.d(TAG, "screen " + fragment.javaClass.simpleName)
    }

    fun logEvent(event: String, p1: String?, p2: String?, p3: String?, p4: String? = null) {
        Log.d(TAG, "event $event $p1 $p2 $p3 $p4")
    }

    fun trackEvent(category: String, event: String, catalogId: String?, groupId: String?, value: String? = null) {
        Log.d(TAG, "track $category/$event catalog=$catalogId group=$groupId $value")
    }

    fun logScreenEvent(screen: String, event: String) {
        Log.d(TAG, "screen event $screen $event")
    }

    /**
     * Screens without bars (splash, intro, login) call this when they show.
     */
    fun hideNavigation(fragment: Fragment) {
        currentFragment = fragment
        binding.bottomNavigationView.visibility = View.GONE
        binding.toolbar.visibility = View.GONE
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    fun showBottomNavigation() {
        binding.bottomNavigationView.visibility = View.VISIBLE
    }

    fun resetToolbar() {
        binding.toolbar.visibility = View.VISIBLE
        binding.toolbar.title = ""
    }

    fun attachFragment(fragment: Fragment) {
        homeFragment = fragment
    }

    fun setCurrentFragment(fragment: Fragment) {
        currentFragment = fragment
    }

    fun registerCartFragment(fragment: Fragment) {
        cartFragment = fragment
    }

    fun setFirebaseUser(userId: String, name: String, phone: String) {
        Log.d(TAG, "user $userId $name $phone")
    }

    fun refreshProfile() {
        setupNavigationHeader()
    }

    fun setupNavigationHeader() {
        binding.verifiedBadge.setOnClickListener(VerifiedBadgeClickListener(this))
        binding.profileItem.setOnClickListener(MainClickListener(this, 9))
        binding.sharedCatalogsItem.setOnClickListener(MainClickListener(this, 0))
        binding.helplineItem.setOnClickListener(MainClickListener(this, 1))
        binding.tipsItem.setOnClickListener(MainClickListener(this, 2))
        binding.legalItem.setOnClickListener(MainClickListener(this, 3))
    }

    /**
     * Shows the notification banner on home when a pending notification was loaded.
     */
    fun checkPendingNotification() {
        if (isFirstRun && userDataNotifications != null) {
            binding.notificationPopup.progressViewBinding.visibility = View.VISIBLE
        }
    }

    fun runStartupTasks() {
        setupNavigationHeader()
        homeViewModel.loadOwnerGroups()
        refreshUnreadCounts()
    }

    fun refreshUnreadCounts() {
        if (BeldeTro.isInitialized()) {
            ConversationsRequest.ConversationsRequestBuilder().build()
                .fetchNext(ConversationListCallback(this))
        }
    }

    fun goToFacebookMarketplace() {
        Log.d(TAG, "facebook marketplace")
        facebookShareSheet()?.let { app.facebook.share.FacebookShareClickListener(it, 2).onClick(it.requireView()) }
    }

    fun goToFacebookPage() {
        Log.d(TAG, "facebook page")
        facebookShareSheet()?.let { app.facebook.share.FacebookShareClickListener(it, 5).onClick(it.requireView()) }
    }

    /** The image picker's answer (ImagePicker.REQUEST_CODE) goes to the profile screen that opened it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val shown = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == RESULT_OK && shown is ProfileFragment) shown.profileViewModel.selectedImageUri.value = data?.data
    }

    /** The Facebook share sheet that the nav host shows, whose Marketplace and page buttons lead on from here. */
    private fun facebookShareSheet() = supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)?.childFragmentManager
        ?.fragments?.filterIsInstance<com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet>()?.lastOrNull()

    override fun openGroup(group: Group) {
        myGroupsSheet?.dismiss()
        val bundle = Bundle()
        bundle.putParcelable("group", group)
        navHostController.navigate(ViewIds.groupFragment, bundle)
    }

    fun showMyGroupsSheet(groups: List<Group>) {
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = GroupAndOrderAdapter(this, ArrayList(groups), this)
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(list)
        myGroupsSheet = sheet
        sheet.show()
    }

    /**
     * New users get the smaller bottom menu.
     */
    fun updateBottomNavigationMenu() {
        val menuRes = if (loginRepository.isNewUser) MenuIds.bottom_navigation_new_user else MenuIds.bottom_navigation_menu
        val menu = binding.bottomNavigationView.menu
        if (menu.size() == 0 || binding.bottomNavigationView.tag != menuRes) {
            menu.clear()
            binding.bottomNavigationView.inflateMenu(menuRes)
            binding.bottomNavigationView.tag = menuRes
        }
    }

    companion object {
        private const val TAG = "MainActivity"

        @JvmStatic
        var instance: MainActivity? = null

        @JvmStatic
        var d0 = false

        var launchRequestHolder: launch.LaunchRequestHolder? = null

        @JvmStatic
        fun hideKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun sendTrackingEvent(activity: MainActivity, category: String, event: String, p3: String? = null, p4: String? = null) {
            activity.sendTrackingEvent(category, event, p3, p4)
        }
    }
}
