/*
 * Decides where the app goes after the splash screen. It reads a stored or pending link and a
 * Firebase Dynamic Link, and copies their query parameters into fields such as catalogId,
 * bannerId, searchText, inviteCode and the registration source. The isLoggedIn observer then
 * chooses a destination from those fields. For invites and banners it hands off to the join-group
 * view model, whose result observers do the final navigation. The login-state observer sets
 * loginSuccess, and the later observers use it to choose between logged-in and non-logged-in
 * screens.
 */
package com.jallarel.app.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.jallarel.app.R
import app.callbacks.ViewModelMapFactory
import com.jallarel.app.databinding.ShimmerBinding
import app.feed.DispatchingListener
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.UserRegistrationSource
import com.jallarel.app.model.source.remote.ApiInterface
import app.nav.ActionBanner
import app.nav.ActionCatalogDetails
import app.nav.ActionCatalogDetailsNonLoggedIn
import app.nav.ActionGroupFragmentNonLoggedIn
import app.nav.ActionIntro
import androidx.navigation.ActionOnlyNavDirections
import com.jallarel.app.referrer.ReferrerStateListener
import dagger.android.support.AndroidSupportInjection
import products.ProductUtils
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import javax.inject.Inject

class SplashFragment : Fragment() {

    /**
     * Set only in onCreateView. Later code reads only its logo and appName, as the shared elements
     * for the intro transition.
     */
    lateinit var _binding: ShimmerBinding

    @Inject
    lateinit var apiInterface: ApiInterface

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var loginViewModelFactory: ViewModelMapFactory
    lateinit var loginViewModel: LoginViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var joinGroupViewModel: JoinGroupViewModel

    @Inject
    lateinit var prefs: Prefs

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are filled before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_splash, container, false)
        // Every view of the layout must be present before the binding is built
        var id = R.id.app_desc
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.app_name
            val appName = ViewBindings.findChildViewById<TextView>(view, id)
            if (appName != null) {
                id = R.id.app_type
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = R.id.logo
                    val logo = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                    if (logo != null) {
                        id = R.id.progress_bar
                        if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                            // The root is cast without a check, so a layout whose root is not a
                            // ConstraintLayout throws ClassCastException here.
                            val root = view as ConstraintLayout
                            _binding = ShimmerBinding(root, appName, logo)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).logScreen(this)
        (activity as MainActivity).hideNavigation(this)
    }

    /**
     * Zero means no catalog was given by a link. Every later check uses > 0.
     */
    var catalogId = 0
    /**
     * Set by the isLoggedIn observer: true for ON_BOARDED, false for NOT_LOGGED_IN. The
     * joinResult, inviteGroupResult, loggedInState and errorMessage observers read it to pick
     * logged-in or non-logged-in screens.
     */
    var loginSuccess = false
    /**
     * Stays organic unless a dynamic link with an invitedby parameter overwrites it. It is passed
     * to the intro screen and to joinGroupWithSource.
     */
    var userRegistrationSource = UserRegistrationSource.USER_REGISTRATION_SOURCE_ORGANIC

    var bannerId = 0
    var searchText = ""
    var categoryId = 0;
    var categoryName = ""

    /**
     * An empty string means no invite. A non-empty value sends both login states into the
     * join-group flow instead of plain navigation.
     */
    var inviteCode = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Login and join-group view models are scoped to this fragment's store, while the one
        // below uses the activity's store, so values written to it are shared with the activity.
        loginViewModel = ViewModelProvider(
            viewModelStore,
            loginViewModelFactory,
            defaultViewModelCreationExtras

        )[LoginViewModel::class]

        joinGroupViewModel = ViewModelProvider(
            viewModelStore,
            loginViewModelFactory,
            defaultViewModelCreationExtras

        )[JoinGroupViewModel::class]

        mainActivityViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            loginViewModelFactory,
            requireActivity().defaultViewModelCreationExtras
        )[MainActivityViewModel::class]

        // Only a logged-out user with a stored INSTALL_REFERRER value starts the referrer
        // connection. Every other case posts an empty campaign source right away, so the observer
        // below still runs.
        if (!loginViewModel.loginRepository.isLoggedInBool()) {
            if (loginViewModel.prefs.getAsString(LoginRepository.INSTALL_REFERRER) != null) {
                loginViewModel.referrerClient.startConnection(ReferrerStateListener(loginViewModel))
            } else {
                loginViewModel.campaignSource.postValue("")
            }
        } else {
            loginViewModel.campaignSource.postValue("")
        }


        // The posted value itself is ignored. Each emission re-reads the stored link and asks
        // Firebase for a dynamic link.
        loginViewModel.campaignSource.observe(viewLifecycleOwner) {
            val url = requireActivity() as MainActivity

            // A link saved by the loggedInState observer takes priority over the activity's
            // pendingDeepLink.
            var deepLink = prefs.getAsString(LoginRepository.FACEBOOK_ADS_INBOUND)
            if (deepLink.isNullOrEmpty()) {
                deepLink = url.pendingDeepLink
            }
            if (deepLink.isNotEmpty()) {
                val deepUrl = deepLink.toUri()
                deepUrl.getQueryParameter("campaign")
                deepUrl.getQueryParameter("content")
                deepUrl.getQueryParameter("source")
                deepUrl.getQueryParameter("groupId")
                var catalog = deepUrl.getQueryParameter("catalogId")
                if (catalog == null) {
                    catalog = ""
                }
                // A missing catalogId becomes "" and leaves catalogId unchanged. A non-numeric
                // value makes toInt throw NumberFormatException.
                if (catalog.isNotEmpty()) {
                    catalogId = catalog.toInt()
                }
                loginViewModel.checkLoginStatus()
            }
            // The lookup runs on every emission, even when a stored link was already handled
            // above. Both listeners are tied to the activity.
            FirebaseDynamicLinks.getInstance().getDynamicLink(url.intent)
                .addOnSuccessListener(url) { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    var deepLink: Uri? = null
                    // SPLASH_DIRECTION is written true after the first successful lookup, so later
                    // runs treat the result as no link.
                    if (pendingDynamicLinkData != null && !prefs.getAsBoolean(LoginRepository.SPLASH_DIRECTION)) {
                        deepLink = pendingDynamicLinkData.link
                    }
                    Log.d("lkhlfgjjgfk", deepLink.toString())

                    // This branch handles only invitedby=owner or participant. It reads one more
                    // target from the link, in priority order: catalogId first, then type=banner,
                    // then type=search.
                    if (deepLink != null && (deepLink.getQueryParameter("invitedby")
                            .equals("owner") || deepLink.getQueryParameter("invitedby")
                            .equals("participant"))
                    ) {
                        inviteCode = deepLink.getQueryParameter("invitecode") ?: ""
                        userRegistrationSource =
                            when (deepLink.getQueryParameter("invitedby")) {
                                "owner" -> UserRegistrationSource.USER_REGISTRATION_SOURCE_OWNER_REFERRAL
                                "participant" -> UserRegistrationSource.USER_REGISTRATION_SOURCE_PARTICIPANT_REFERRAL
                                else -> UserRegistrationSource.USER_REGISTRATION_SOURCE_ORGANIC
                            }
                        if (deepLink.getQueryParameter("catalogId") != null) {
                            // catalogId wins over type. For
                            // ?invitedby=owner&invitecode=X&catalogId=5&type=banner, only
                            // catalogId=5 is taken and bannerId stays 0.
                            catalogId = deepLink.getQueryParameter("catalogId")!!.toInt()
                        } else if (deepLink.getQueryParameter("type") == "banner") {
                            // A banner link without bannerId fails at the !! with a
                            // NullPointerException.
                            bannerId = deepLink.getQueryParameter("bannerId")!!.toInt()
                        } else if (deepLink.getQueryParameter("type") == "search") {
                            searchText = deepLink.getQueryParameter("text") ?: ""
                            if (deepLink.getQueryParameter("categoryId") != null) {
                                categoryId =
                                    deepLink.getQueryParameter("categoryId")!!.toInt()
                                categoryName =
                                    deepLink.getQueryParameter("categoryName") ?: ""
                            }


                        }
                    } else {
                        // getBooleanQueryParameter is false when invitecode is absent, "false" or
                        // "0", and true otherwise. For example, ?invitedby=sales&invitecode=AB12
                        // sets inviteCode to AB12 and the source to SALES.
                        if (deepLink != null && deepLink.getBooleanQueryParameter("invitecode", false)) {
                            val invitedBy = deepLink.getQueryParameter("invitedby")
                            val code = deepLink.getQueryParameter("invitecode")
                            if (code != null) {
                                inviteCode = code
                            }

                            userRegistrationSource =
                                when (invitedBy) {
                                    "owner" -> UserRegistrationSource.USER_REGISTRATION_SOURCE_OWNER_REFERRAL
                                    "sales" -> UserRegistrationSource.USER_REGISTRATION_SOURCE_SALES
                                    "participant" -> UserRegistrationSource.USER_REGISTRATION_SOURCE_PARTICIPANT_REFERRAL
                                    "googleAds" -> UserRegistrationSource.USER_REGISTRATION_SOURCE_GOOGLE_ADS
                                    "fb" -> UserRegistrationSource.USER_REGISTRATION_SOURCE_FB_ADS
                                    else -> UserRegistrationSource.USER_REGISTRATION_SOURCE_ORGANIC
                                }
                        }
                    }

                    // Called only after the fields above are filled. Whatever handles the
                    // resulting login state therefore reads the parsed values.
                    loginViewModel.checkLoginStatus()
                    prefs.writeBool(true, LoginRepository.SPLASH_DIRECTION)
                }
                .addOnFailureListener(url, DispatchingListener(this, 22))
        }


        // Only NOT_LOGGED_IN and ON_BOARDED are acted on. Any other state is ignored.
        loginViewModel.isLoggedIn.observe(viewLifecycleOwner) {
            when (it) {
                LoginRepository.LoginStates.NOT_LOGGED_IN -> {
                    loginSuccess = false
                    if (inviteCode.isNotEmpty()) {
                        // A logged-out invite goes to the group preview. The loggedInState
                        // observer then opens the non-logged-in group or catalog screen.
                        joinGroupViewModel.loadGroupByInviteCodePreview(inviteCode)
                    } else {
                        // The activity view model gets one target in priority order: category,
                        // then banner, then search text. searchText is written even when it is
                        // empty.
                        if (categoryId > 0) {
                            mainActivityViewModel.catalogId.value = TopCategories(
                                categoryId, categoryId,
                                categoryName, ""
                            )
                        } else if (bannerId > 0) {
                            mainActivityViewModel.bannerId.value = bannerId
                        } else {
                            mainActivityViewModel.searchText.value = searchText
                        }
                        // logo and appName are paired with the transition names the intro screen
                        // uses for its shared-element animation.
                        val extras = ProductUtils.makeSceneTransition(
                            Pair(_binding.logo, "logo_move"),
                            Pair(_binding.appName, "app_name_move")
                        )
                        ViewUtils.navigateWithExtras(
                            findNavController(), ActionIntro(
                                userRegistrationSource,
                                inviteCode
                            ), extras
                        )
                    }
                }

                LoginRepository.LoginStates.ON_BOARDED -> {
                    loginSuccess = true
                    // With both an invite and a catalog, the group is only previewed, so
                    // loggedInState can open ActionCatalogDetails. An invite alone joins the group
                    // directly.
                    if (inviteCode.isNotEmpty() && catalogId > 0) {
                        joinGroupViewModel.loadGroupByInviteCodePreview(inviteCode)
                    } else if (inviteCode.isNotEmpty()) {
                        joinGroupViewModel.joinGroupWithSource(
                            userRegistrationSource, inviteCode
                        )
                    } else {
                        // The signup screen takes precedence over any banner, search or category
                        // target while the user is not on-boarded and showGettingStarted is set.
                        if (!loginRepository.isOnBoarded() && loginRepository.showGettingStarted) {
                            ViewUtils.navigate(
                                findNavController(),
                                ActionOnlyNavDirections(R.id.action_signup_default)
                            )
                        } else {
                            // Order is banner, then non-empty search text, then category, then the
                            // default screen. A banner is loaded rather than opened, and
                            // inviteGroupResult does the navigation.
                            if (bannerId > 0) {
                                joinGroupViewModel.loadBanner(bannerId)
                            } else if (searchText.isNotEmpty()) {
                                ViewUtils.navigate(
                                    findNavController(),
                                    SplashFragmentDirections.actionSearch(
                                        null, searchText
                                    )
                                )
                            } else if (categoryId > 0) {
                                ViewUtils.navigate(
                                    findNavController(),
                                    SplashFragmentDirections.actionSearch(
                                        TopCategories(
                                            categoryId,
                                            categoryId, categoryName, ""
                                        ), null
                                    )
                                )
                            } else {
                                // defaultDiscover picks the search screen over home as the default
                                // landing screen.
                                if (loginRepository.defaultDiscover) {
                                    ViewUtils.navigate(
                                        findNavController(), ActionOnlyNavDirections(R.id.action_searchFra)
                                    )
                                } else {
                                    ViewUtils.navigate(
                                        findNavController(), ActionOnlyNavDirections(R.id.action_home)
                                    )
                                }
                            }
                        }

                        // Set only in the ON_BOARDED branch without an invite.
                        mainActivityViewModel.beldeTroEnabled.value = true
                    }
                }

                else -> {

                }
            }
        }


        joinGroupViewModel.loginResult.observe(viewLifecycleOwner) {
            if (it != null) {
                // Any non-null login result loads the group for the current inviteCode. The group
                // then arrives through loggedInState.
                joinGroupViewModel.loadGroupByInviteCode(inviteCode)
            }
        }

        joinGroupViewModel.joinResult.observe(viewLifecycleOwner) {
            // The loginSuccess check keeps a logged-out user from being sent to the logged-in
            // group screen.
            if (it != null && loginSuccess) {
                ViewUtils.navigate(
                    findNavController(), SplashFragmentDirections.actionGroup(it)
                )
            }
        }

        joinGroupViewModel.inviteGroupResult.observe(viewLifecycleOwner) {
            // Navigates with the loaded banner result and the current searchText. This fires only
            // when logged in, matching the loadBanner call above.
            if (it != null && loginSuccess) {
                ViewUtils.navigate(
                    findNavController(),
                    ActionBanner(searchText, it)
                )
            }
        }



        joinGroupViewModel.loggedInState.observe(viewLifecycleOwner) {
            if (it != null) {
                // Remember the link to the group so it can be opened again later
                var appLinkString = "resellme://app?source=FirebaseLink&"
                if (catalogId > 0) {
                    appLinkString += "campaign=CatalogView&" + "content=" + catalogId + "&"
                } else {
                    appLinkString += "campaign=ProfileView&" + "content=" + it.groupId + "&"
                }
                if (catalogId > 0) {
                    appLinkString += "catalogId=" + catalogId + "&"
                }
                appLinkString += "groupId=" + it.groupId + "&"
                // Drops the trailing & left by the last append.
                var deepLink = appLinkString.substring(0, appLinkString.length-1)
                if (deepLink.length > 16) {
                    prefs.writeStr(
                        deepLink, LoginRepository.FACEBOOK_ADS_INBOUND
                    )
                }
                // A logged-in user clears the stored link straight away, so only a logged-out user
                // keeps it for a later launch.
                if (loginSuccess) {
                    prefs.writeStr("", LoginRepository.FACEBOOK_ADS_INBOUND)
                    // A catalog from the link opens catalog details inside the group. Otherwise
                    // the group itself opens.
                    if (catalogId > 0) {
                        ViewUtils.navigate(
                            findNavController(), ActionCatalogDetails(it, catalogId, 0, "", "", "")
                        )
                    } else {
                        ViewUtils.navigate(
                            findNavController(), SplashFragmentDirections.actionGroup(it)
                        )
                    }

                } else {
                    if (catalogId > 0) {
                        ViewUtils.navigate(
                            findNavController(), ActionCatalogDetailsNonLoggedIn(it, catalogId, 0)
                        )
                    } else {
                        ViewUtils.navigate(
                            findNavController(),
                            ActionGroupFragmentNonLoggedIn(it,null,null,-1,false,true,null)
                        )
                    }

                }

            }
        }

        // Any error from the join-group flow falls back to home when logged in. When logged out it
        // falls back to the same intro transition as the NOT_LOGGED_IN path.
        joinGroupViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                if (loginSuccess) {
                    ViewUtils.navigate(
                        NavHostFragment.findNavController(this),
                        ActionOnlyNavDirections(R.id.action_home)
                    )
                } else {
                    val extras = ProductUtils.makeSceneTransition(
                        Pair(_binding.logo, "logo_move"),
                        Pair(_binding.appName, "app_name_move")
                    )
                    ViewUtils.navigateWithExtras(
                        NavHostFragment.findNavController(
                            this
                        ), ActionIntro(
                            userRegistrationSource,
                            inviteCode
                        ), extras
                    )
                }
            }
        }
    }


}
