/*
 * Shows a group's performance report: sales, rating, active resellers, pending dispatches and, for
 * verified groups, visitor, joinee and buyer counts. onCreateView inflates the layout, checks that
 * every required child view exists and builds the two bindings. onViewCreated then gets both view
 * models from the injected factory, fills the toolbar, attaches click listeners, starts the loads
 * and observes two LiveData streams that write results into the views. The order matters: onAttach
 * injects the factory before onViewCreated uses it, and the lateinit bindings must be set in
 * onCreateView before onViewCreated reads them.
 */
package com.jallarel.app.view.group.growthTools

import androidx.viewbinding.ViewBindings

import analytics.AnalyticsViewModel
import app.analytics.AnalyticsToolsArgs
import app.analytics.AnalyticsToolsClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.analytics.DataWText
import com.jallarel.app.model.source.local.entity.analytics.TypeOfAnalytics
import com.jallarel.app.model.source.local.entity.group.GroupPromotionDetails
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import app.databinding.FormBinding
import app.databinding.WalletHistoryBinding
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import app.group.viewmodel.GroupViewModel
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import app.catalog.fragments.FunctionObserver
import org.apache.commons.text.StringEscapeUtils
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds

class AnalyticsTools : Fragment() {
    /**
     * Set by AndroidSupportInjection in onAttach and used in onViewCreated for both view models,
     * so reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Assigned only when every lookup in onCreateView succeeds; otherwise onCreateView throws, so
     * onViewCreated never sees it uninitialized.
     */
    private lateinit var _binding: FormBinding
    private lateinit var _toolbarBinding: WalletHistoryBinding
    private lateinit var analyticsViewModel: AnalyticsViewModel
    private lateinit var groupInfoViewModel: GroupViewModel

    /**
     * Arguments are read lazily; group supplies groupId, groupName, dpUrl and verificationType.
     */
    val navArgs: AnalyticsToolsArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before any framework
        // callback can touch it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_analytics_tools, container, false)
        // Looks up every required child view; stops at the first missing one
        var id = ViewIds.appbar
        // Any null lookup leaves the block through return@run and falls through to the throw; only
        // a complete set reaches the return inside.
        run {
            // The cast is to a nullable type, so a missing view gives null, but a view of the
            // wrong class throws ClassCastException instead of falling through.
            ViewBindings.findChildViewById<View>(view, id) as AppBarLayout? ?: return@run
            id = ViewIds.buyer
            val buyer = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.group_rating
            val groupRating = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.group_rating_card
            val groupRatingCard = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView? ?: return@run
            id = ViewIds.group_rating_heading
            // Headings, the appbar, performance_parameters and spacing are only checked for
            // presence; their results are discarded.
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.joinee
            val joinee = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.open_issues
            val openIssues = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.open_issues_card
            val openIssuesCard = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView? ?: return@run
            id = ViewIds.open_issues_heading
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.performance_parameters
            ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = ViewIds.promotion_score_card
            val promotionScoreCard = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView? ?: return@run
            id = ViewIds.spacing
            ViewBindings.findChildViewById<View>(view, id) ?: return@run
            id = ViewIds.toolbar_view
            val toolbarView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The toolbar child gets its own binding, and that same object is passed into
            // FormBinding and kept as _toolbarBinding.
            val toolbar = WalletHistoryBinding.bind(toolbarView)
            id = ViewIds.total_dispatch_pending
            val totalDispatchPending = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.total_dispatch_pending_card
            val totalDispatchPendingCard = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView? ?: return@run
            id = ViewIds.total_dispatch_pending_heading
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.total_sales
            val totalSales = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.total_sales_card
            val totalSalesCard = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView? ?: return@run
            id = ViewIds.total_sales_heading
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = ViewIds.visitors
            val visitors = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run

            // The root must be a CircularRevealCoordinatorLayout, or the cast throws.
            _binding = FormBinding(
                view as CircularRevealCoordinatorLayout, buyer, groupRating, groupRatingCard, joinee,
                openIssues, openIssuesCard, promotionScoreCard, toolbar, totalDispatchPending,
                totalDispatchPendingCard, totalSales, totalSalesCard, visitors
            )
            _toolbarBinding = toolbar
            (activity as MainActivity).logScreen(this)
            return _binding.root
        }
        // If group_rating were missing, id would still equal ViewIds.group_rating and the message
        // would carry that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseViewModelFactory.let {
            // Both view models are scoped to this fragment, so they outlive configuration changes
            // but not removal of the fragment.
            analyticsViewModel = ViewModelProvider(this, it)[AnalyticsViewModel::class.java]
        }
        groupInfoViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]
        // Java-style escape sequences stored in the group name, such as \n, are turned into the
        // characters they stand for before display.
        val text: String =  "Group - ".plus(StringEscapeUtils.unescapeJava(navArgs.group.groupName))

        _toolbarBinding.balance.text = text
        _toolbarBinding.rootView.setOnClickListener(AnalyticsToolsClickListener(this, 0))

        // The group picture is circle-cropped, and the placeholder shows while it loads or when no
        // image is available.
        GlideApp.with(requireContext()).load(navArgs.group.dpUrl)
            .apply(RequestOptions.circleCropTransform()).placeholder(DrawableResources.ic_group_24dp_light).into(_toolbarBinding.recyclerView as ImageView)
        _toolbarBinding.title.text = "Performance Report"
        _binding.cardView.setOnClickListener(AnalyticsToolsClickListener(this, 1))
        _binding.inputText1.setOnClickListener(AnalyticsToolsClickListener(this, 2))
        // All four requests report back through the single analyticsData stream and are told apart
        // by typeOfData in the observer below.
        analyticsViewModel.loadAnalytics(navArgs.group.groupId, TypeOfAnalytics.TYPE_ACTIVE_RESELLERS)
        analyticsViewModel.loadAnalytics(navArgs.group.groupId, TypeOfAnalytics.TYPE_SALE)
        analyticsViewModel.loadAnalytics(navArgs.group.groupId, TypeOfAnalytics.TYPE_RATING)
        analyticsViewModel.loadAnalytics(navArgs.group.groupId, TypeOfAnalytics.TYPE_DISPATCH_PENDING)
        // Compares the numeric verification level with INTERESTED's value; only higher levels
        // fetch promotion details, and lower ones hide that section instead.
        if (navArgs.group.verificationType > VerificationType.INTERESTED.value) {
            groupInfoViewModel.loadGroupPromotion(navArgs.group.groupId)
        } else {
            _binding.languageDropdown.visibility = View.GONE
        }

        // Null emissions are ignored, and each count is shown as its plain toString form.
        groupInfoViewModel.promotionDetails.observe(viewLifecycleOwner, FunctionObserver( { value: Any? -> val groupPromotionDetails = value as GroupPromotionDetails?
            if (groupPromotionDetails != null) {
                (_binding.inputText0 as TextView).text = groupPromotionDetails.visitors.toString()
                (_binding.centerIcon as TextView).text = groupPromotionDetails.joinees.toString()
                _binding.textView.text = groupPromotionDetails.buyers.toString()
            }
        }, 13, false))

        analyticsViewModel.analyticsData.observe(viewLifecycleOwner, FunctionObserver({ value: Any? -> val dataWText = value as DataWText?
            if (dataWText != null) {
                // Each branch makes its own section visible on the first result of that type; any
                // other type is ignored.
                when (dataWText.typeOfData) {
                    TypeOfAnalytics.TYPE_SALE -> {
                        _binding.usageMessage.visibility = View.VISIBLE
                        // Uses rupee formatting with Indian digit grouping and no fraction digits,
                        // so 123457 displays as ₹1,23,457.
                        val formatter = NumberFormat.getCurrencyInstance(Locale("en", "IN"))
                        formatter.maximumFractionDigits = 0
                        // Sale data that does not parse as a Float shows ₹0 instead of throwing in
                        // toFloat.
                        if (dataWText.data.toFloatOrNull() == null) {
                            (_binding.inputLayout0 as TextView).text = "₹0"
                        } else {
                            (_binding.inputLayout0 as TextView).text = formatter.format(ViewUtils.round(0, dataWText.data.toFloat()))
                        }
                    }
                    TypeOfAnalytics.TYPE_RATING -> {
                        _binding.cardView.visibility = View.VISIBLE
                        // A rating that does not parse shows NA; otherwise the value, rounded to
                        // two places by ViewUtils.round, is shown over 5.
                        if (dataWText.data.toFloatOrNull() == null) {
                            _binding.actionButton.text = "NA"
                        } else {
                            _binding.actionButton.text = "${ViewUtils.round(2, dataWText.data.toFloat())}/5"
                        }
                    }
                    TypeOfAnalytics.TYPE_ACTIVE_RESELLERS -> {
                        _binding.inputText1.visibility = View.VISIBLE
                        // The count must parse as an Int, so "12.5" shows 0, while a valid value
                        // is shown exactly as received.
                        if (dataWText.data.toIntOrNull() == null) {
                            (_binding.closeIcon as TextView).text = "0"
                        } else {
                            (_binding.closeIcon as TextView).text = dataWText.data
                        }
                    }
                    TypeOfAnalytics.TYPE_DISPATCH_PENDING -> {
                        _binding.layoutName.visibility = View.VISIBLE
                        // Same rule as active resellers: anything that is not an Int shows 0, and
                        // a valid value is shown unchanged.
                        if (dataWText.data.toIntOrNull() == null) {
                            (_binding.googleIcon as TextView).text = "0"
                        } else {
                            (_binding.googleIcon as TextView).text = dataWText.data
                        }
                    }
                    else -> {}
                }
            }
        }, 13, false))
    }
}
