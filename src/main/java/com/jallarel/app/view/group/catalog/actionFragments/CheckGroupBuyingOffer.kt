/*
 * Inflates the group buying offer dialog by hand and checks that five required child views exist
 * before wrapping the root in CheckGroupBuyingOfferBinding. If any child is missing, it throws
 * NullPointerException with that view's resource name. The root must be a ConstraintLayout because
 * it is cast before being passed to the binding. The dialog style is set in onCreate, and
 * injection runs before super.onAttach.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.jallarel.app.view.MainActivity
import databinding.CheckGroupBuyingOfferBinding
import app.res.LayoutIds
import app.res.StyleIds
import app.res.ViewIds

class CheckGroupBuyingOffer : DialogFragment() {
    private lateinit var _binding: CheckGroupBuyingOfferBinding
    private val binding get() = _binding



    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.ResellMe_Dialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {



        // attachToParent is false because the DialogFragment adds the returned view to its own
        // window.
        var view: View=inflater.inflate(LayoutIds.dialog_group_buying, container, false)
        // One id variable is reused for every check, so each error message names the view that
        // actually failed.
        var id = ViewIds.bus_image
        // The found view is discarded; only its presence matters, and the elvis operator turns a
        // null lookup into the exception.
        view.findViewById<ImageView>(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.bus_slots
        view.findViewById<TextView>(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.bus_text
        view.findViewById<TextView>(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.bus_title
        view.findViewById<TextView>(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        id = ViewIds.ship
        view.findViewById<Button>(id) ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // A root of any other type throws ClassCastException here.
        val cons = view as ConstraintLayout
        _binding = CheckGroupBuyingOfferBinding(
            cons,
            23,
        )
        (activity as MainActivity).logScreen(this)
        // Returns the same inflated view, reached through the binding.
        return binding.root
    }

    /**
     * Only calls super; no listeners or data are attached after creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
