/*
 * Shows the onboarding pager with a login button. After injection, onCreate sets a shared-element
 * enter transition. onCreateView binds the layout by hand and tells MainActivity to log the screen
 * and hide navigation. onViewCreated fills the pager and wires the button. A tap reports the click
 * and navigates to login, passing on the registration source and invite code that arrived as
 * navigation arguments.
 */
package com.jallarel.app.view.login.intro

import dagger.android.support.AndroidSupportInjection
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.group.ui.PagerFragmentAdapter
import binding.FragmentIntroBinding
import app.intro.IntroFragmentArgs
import app.intro.PagerIntro
import app.intro.ActionMoveToLogin
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.view.MainActivity
import transition.SharedElementTransitionFactory
import androidx.viewbinding.ViewBindings
import products.ProductUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import javax.inject.Inject

class IntroFragment : Fragment() {
    /**
     * Resolved lazily from the fragment arguments, so it is only read when the login button is
     * tapped.
     */
    val navArgs: IntroFragmentArgs by navArgs()

    @Inject
    lateinit var loginRepository: LoginRepository

    private lateinit var _binding: FragmentIntroBinding

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes loginRepository available before any later
        // lifecycle method reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when the fragment has no context, and then no shared-element transition is
        // set.
        sharedElementEnterTransition = context?.let {
            SharedElementTransitionFactory(it).getTransitionSet()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_intro, container, false)
        // Bind the inflated layout by hand; every listed view is required
        var id = ViewIds.btn_login
        // id always holds the view just looked up, so the exception below names the first one
        // missing; button_ll, toolLogo and view are only checked for presence and are not kept.
        val btnLogin = ViewBindings.findChildViewById<View>(view, id) as TextView?
        if (btnLogin != null) {
            id = ViewIds.button_ll
            if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? != null) {
                id = ViewIds.intro_pager
                val pager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2?
                if (pager != null) {
                    id = ViewIds.toolLogo
                    if (ViewBindings.findChildViewById<View>(view, id) as ImageView? != null) {
                        id = ViewIds.view
                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                            _binding = FragmentIntroBinding(view as ConstraintLayout, btnLogin, pager, 15, false)
                            (activity as MainActivity).logScreen(this)
                            (activity as MainActivity).hideNavigation(this)
                            return _binding.root as ConstraintLayout
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (_binding.btnLogin as TextView).setOnClickListener { initiateAuthentication() }
        val title = getString(StringIds.onBoarding_title_one)
        val subtitle = getString(StringIds.onBoarding_subtitle_one)
        val illustration = DrawableResources.illustration_saree
        val introPage = PagerIntro(title, subtitle, illustration)
        // The pager shows whatever list ProductUtils.getPages returns for this single page.
        val list = ProductUtils.getPages(introPage)
        val adapter = PagerFragmentAdapter(this, list)
        (_binding.pager as ViewPager2).adapter = adapter
        // Marks onboarding as not done each time this view is created.
        loginRepository.setOnBoardedDone(false)
    }

    private fun initiateAuthentication() {
        TrackingUtils.reportWelcomeScreenClicked("reseller login")
        // Forwards both navigation arguments unchanged to the login destination.
        findNavController().navigate(ActionMoveToLogin(navArgs.userRegistrationSource, navArgs.inviteCode))
    }


}
