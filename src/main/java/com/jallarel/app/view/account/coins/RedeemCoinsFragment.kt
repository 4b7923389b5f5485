/*
 * Inflates the coin redemption screen, checks that every expected child view exists, and wraps the
 * root and three of those views in a CardViewBinding. onCreateView must succeed before
 * onViewCreated runs, because onViewCreated reads the toolbar and the two buttons through that
 * binding to set the toolbar title and attach click listeners. If any expected view is absent,
 * inflation fails with an exception naming the missing resource.
 */
package com.jallarel.app.view.account.coins

import dagger.android.support.AndroidSupportInjection
import androidx.viewbinding.ViewBindings

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.parts.CardViewBinding
import app.coins.ui.RedeemCoinsArgs
import app.coins.ui.RedeemCoinsClickListener
import app.res.LayoutIds
import app.res.ViewIds
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils

class RedeemCoinsFragment : Fragment() {

    /**
     * Assigned only when every view check in onCreateView passes; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: CardViewBinding

    val binding: CardViewBinding
        get() = _binding

    val navArgs: RedeemCoinsArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that injected members are filled in before the
        // base class's attach work begins.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(LayoutIds.fragment_redeem, container, false)
        // Every required child view must be present; otherwise the first missing ID is reported
        var id = ViewIds.appbar
        if ((ViewBindings.findChildViewById<View>(view, id) as AppBarLayout?) != null) {
            id = ViewIds.btn_redeem
            val btnRedeem = ViewBindings.findChildViewById<View>(view, id) as TextView?
            if (btnRedeem != null) {
                id = ViewIds.btn_trending_groups
                val btnTrendingGroups = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (btnTrendingGroups != null) {
                    id = ViewIds.more_group_card
                    if ((ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?) != null) {
                        id = ViewIds.more_users
                        if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) != null) {
                            id = ViewIds.more_users_2
                            if ((ViewBindings.findChildViewById<View>(view, id) as ImageView?) != null) {
                                id = ViewIds.more_users_heading
                                if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                    id = ViewIds.more_users_text
                                    if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                        id = ViewIds.run_promotion_card
                                        if ((ViewBindings.findChildViewById<View>(view, id) as MaterialCardView?) != null) {
                                            id = ViewIds.toolbar
                                            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                                            if (toolbar != null) {
                                                id = ViewIds.trending_group_heading
                                                if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                    id = ViewIds.trending_group_text
                                                    if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                                        // Only the root, both buttons and the toolbar are
                                                        // kept; the other views are checked for presence
                                                        // only. The root cast throws ClassCastException if
                                                        // the layout's root is another type, and the
                                                        // logScreen call that follows needs the host
                                                        // activity to be a MainActivity.
                                                        _binding = CardViewBinding(
                                                            view as CircularRevealCoordinatorLayout,
                                                            btnRedeem,
                                                            btnTrendingGroups,
                                                            toolbar
                                                        )
                                                        (activity as MainActivity).logScreen(this)
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable resource name for the message, and
        // throws NotFoundException if the ID is unknown.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to read binding here because onViewCreated receives the view that onCreateView
        // returned, after _binding was assigned.
        val theToolbar = binding.toolbar
        ViewUtils.setupToolbar(this, theToolbar)
        theToolbar.title = "How To Use Swapply Coins"

        // Both buttons share one listener class, and the integer tells the buttons apart: 0 for
        // the redeem button and 1 for the trending groups button.
        binding.btnRedeem.setOnClickListener(RedeemCoinsClickListener(this, 0))
        binding.btnTrendingGroups.setOnClickListener(RedeemCoinsClickListener(this, 1))

    }



}
