/*
 * Shows an explore screen of search sections in a vertical list, plus a bottom sheet for drilling
 * into reseller categories, and turns taps into navigation actions. onCreateView inflates the
 * layout, checks that its required views exist, and gets CatalogViewModel and GroupHomeViewModel.
 * onViewCreated then requests categories and the search list and observes the results.
 * newCategoryData emissions build the list adapter and a filtered searchList, while category
 * emissions fill categoryCache, which each opening of the category sheet copies into categoryList.
 * Inside the sheet, categoryStack records the path of opened parents so the back arrow can step up
 * one level at a time.
 */
package com.jallarel.app.view.social

import androidx.viewbinding.ViewBindings

import adapter.EndlessScrollListener
import app.catalog.adapter.SearchActions
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.MultiViewAdapter
import app.catalog.CatalogViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.NewSearchType
import com.jallarel.app.model.source.local.entity.SearchList
import com.jallarel.app.model.source.local.entity.SearchListCategory
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import app.common.StateHolder
import app.feed.ActionToCatalogDetails
import app.feed.ActionToCommonSearch
import app.feed.ActionToGroup
import app.feed.CategoryActionListener
import app.feed.CategoryAdapter2
import app.feed.VideoExploreFragmentArgs
import util.StringFormatter
import dagger.android.support.AndroidSupportInjection
import navigation.NavControllerHelper
import java.util.Stack
import app.feed.ActionToVideo

/**
 * Serves as the listener for both the search list adapter and the category sheet adapter, so their
 * tap callbacks all land in this class.
 */
class VideoExploreFragment : BaseFragment(), SearchActions, CategoryActionListener {

    /**
     * Holds the root in first, then the info icon, progress bar, search list and toolbar in second
     * to fifth. It is assigned in onCreateView, so reading it before then throws.
     */
    lateinit var binding: StateHolder
    private lateinit var socialViewModel: CatalogViewModel
    private lateinit var searchAdapter: MultiViewAdapter
    /**
     * Set only when the category sheet is shown. The sheet's dismiss listener is empty, so this
     * keeps pointing at the last sheet, and the methods below reach it through safe calls.
     */
    var categoryBottomSheet: BottomSheetDialog? = null
    private lateinit var categoryResellerSelectionAdapter: CategoryAdapter2
    private val navArgs: VideoExploreFragmentArgs by navArgs()


    override fun onAttach(context: Context) {
        // Injection runs before the rest of the lifecycle, so the injected fields are ready when
        // onCreateView needs them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(
            R.layout.fragment_video_explore, container,
            false
        )
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.info
        val info = ViewBindings.findChildViewById<View>(root, missingId) as ImageView?
        if (info != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(root, missingId) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.searchRv
                val searchRv = ViewBindings.findChildViewById<View>(root, missingId) as RecyclerView?
                if (searchRv != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<View>(root, missingId) as Toolbar?
                    if (toolbar != null) {
                        binding = StateHolder(root as ConstraintLayout, info, progressBar, searchRv, toolbar, 11)
                        (activity as MainActivity).logScreen(this)
                        // Both view models come from this fragment's own viewModelStore, so they
                        // are scoped to the fragment rather than to the activity.
                        socialViewModel = ViewModelProvider(
                            viewModelStore,
                            baseViewModelFactory,
                            defaultViewModelCreationExtras
                        )[CatalogViewModel::class]
                        homeViewModel = ViewModelProvider(
                            viewModelStore,
                            baseViewModelFactory,
                            defaultViewModelCreationExtras
                        )[GroupHomeViewModel::class]
                        return binding.first as ConstraintLayout
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        // Reached only when one of the four lookups returned null; missingId still holds the id of
        // that view.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Rebuilt by the second newCategoryData observer as a header row followed by the SearchList
     * entries.
     */
    private val searchList = ArrayList<NewSearchType>()
    /**
     * Receives the catalogs of each SearchListCategory seen in newCategoryData. Entries are only
     * appended here and never cleared.
     */
    private val topCategories = ArrayList<TopCategories>()
    /**
     * Backs the category sheet's adapter. It is always changed in place with clear plus addAll, so
     * it stays the same list object that was handed to CategoryAdapter2.
     */
    private val categoryList = ArrayList<NewReSellerCategories>()
    /**
     * Top-level categories from unusedData. The sheet restarts from this list each time it opens
     * and again when back reaches the top level.
     */
    val categoryCache = ArrayList<NewReSellerCategories>()
    private lateinit var homeViewModel: GroupHomeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both requests start here. Their results arrive through the observers registered below,
        // which LiveData calls only while the view lifecycle is active.
        socialViewModel.loadNewCategoriesForReseller()
        socialViewModel.loadSearchList(navArgs.fromBanner)

        (binding.second as ImageView).setOnClickListener {
            // The info sheet gets no list data; tapping its tittle view dismisses it.
            ViewUtils.showBottomSheet(
                ArrayList<Any>(),
                R.layout.info_bottom_sheet,
                requireActivity()
            ) { dialog, _ ->
                dialog.findViewById<TextView>(
                    R.id.tittle
                )?.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        (binding.fifth as Toolbar).setNavigationOnClickListener { view.findNavController().navigateUp() }
        // Fires after openSearchGroup asks homeViewModel for a group. Null emissions are ignored,
        // and a non-null group opens the group screen.
        homeViewModel.dataState.observe(viewLifecycleOwner) { group: Group? ->
            group?.let {
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(this),
                    ActionToGroup(it, null, false, null, -1, false, true, null, "", "", "")
                )
            }
        }


        // Any string posted here is shown as a short toast.
        socialViewModel.productCategoryData.observe(viewLifecycleOwner) { value ->
            val s = value as String?
            Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
        }

        socialViewModel.unusedData.observe(viewLifecycleOwner) { value ->
            val list = value as List<NewReSellerCategories>?
            list?.let {
                // Replaces the whole cache. A null emission keeps the previous categories, which
                // onCallbackClicked copies each time the sheet opens.
                categoryCache.clear()
                categoryCache.addAll(it)
            }
        }

        // LiveData notifies observers in the order they were added, so this observer creates
        // searchAdapter before the second observer calls notifyDataSetChanged on that lateinit
        // field. Each non-empty emission installs a new layout manager and adapter and adds
        // another scroll listener.
        socialViewModel.newCategoryData.observe(viewLifecycleOwner) { value ->
            val list = value as List<NewSearchType>?
            list?.let {
                if (it.isNotEmpty()) {
                    searchList.clear()
                    val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,false)
                    (binding.fourth as RecyclerView).layoutManager = layoutManager
                    // The adapter receives its own copy of the emitted list made by toMutableList,
                    // not searchList.
                    searchAdapter = MultiViewAdapter(requireContext(), it.toMutableList(), this, requireParentFragment(), false)
                    (binding.fourth as RecyclerView).adapter = searchAdapter
                    val endlessScrollListener = EndlessScrollListener(layoutManager, 1)
                    (binding.fourth as RecyclerView).addOnScrollListener(endlessScrollListener)
                    (binding.third as ProgressBar).visibility = View.GONE
                }
            }
        }

        socialViewModel.newCategoryData.observe(viewLifecycleOwner) { value ->
            val list = value as List<NewSearchType>?
            if (!list.isNullOrEmpty()) {
                // A SearchList row titled Categories is always placed first.
                val subHeader = SearchList("", "Categories", "", "", null)
                val filteredList = ArrayList<NewSearchType>()
                filteredList.add(subHeader)

                // For example, an emission [SearchListCategory with catalogs c1 and c2, SearchList
                // s1, SearchListReels r] appends c1 and c2 to topCategories and leaves searchList
                // as [header, s1]. Every other type is dropped.
                list.forEach {
                    when (it) {
                        is SearchListCategory -> {
                            it.catalogs?.let { catalogs ->
                                topCategories.addAll(catalogs)
                            }
                        }
                        is SearchList -> {
                            filteredList.add(it)
                        }
                        else -> {}
                    }
                }
                searchList.clear()
                searchList.addAll(filteredList)
                searchAdapter.notifyDataSetChanged()
                (binding.third as ProgressBar).visibility = View.GONE
            }
        }

    }

    override fun onStoriesClicked(stories: SearchListStories, i: Int, name: String) {
        val list2 = ArrayList<NewGroup>()
        // When catalogs is null, list2 stays empty and removeAt throws. i must be a valid index
        // into catalogs.
        stories!!.catalogs?.let {
            list2.addAll(it)
        }
        // Moves the tapped entry to the front. For example, catalogs [A, B, C] with i = 2 become
        // [C, A, B].
        val agroup3 = list2.removeAt(i)

        list2.add(0, agroup3)
        // The reordered copy is written back into the same stories object before that object is
        // passed to ActionToVideo.
        stories.catalogs = list2.toList()

        ViewUtils.navigateSafely(NavControllerHelper.findNavController(this), ActionToVideo(null, stories))
    }

    /**
     * Uses the same reordering as onStoriesClicked, but reels fills the first ActionToVideo
     * argument and stories is null.
     */
    override fun onReelsClicked(reels: SearchListReels, i: Int, name: String) {
        val list2 = ArrayList<NewGroup>()
        reels!!.catalogs?.let {
            list2.addAll(it)
        }
        val agroup3 = list2.removeAt(i)

        list2.add(0, agroup3)
        reels.catalogs = list2.toList()

        ViewUtils.navigateSafely(NavControllerHelper.findNavController(this), ActionToVideo(reels, null))
    }

    override fun onGroupClick(viewId: Int, group: NewGroup, name: String) {
        (activity as MainActivity).sendTrackingEvent(
            category = name,
            eventName = "CTLIMG",
            metadata = StringFormatter.format(group.catalog?.catalogId),
            entityId = "${group.groupId}",
            pos = "$viewId"
        )
        // group.catalog must be non-null. Navigation reads catalogId through !!, and the tracking
        // event has already been sent by then.
        ViewUtils.navigateSafely(
            NavControllerHelper.findNavController(this),
            ActionToCatalogDetails(myGroupToGroup(group), group.catalog!!.catalogId, 0, "", "", "")
        )
    }

    override fun onCategorySelected(categories: NewCategories) {
        TODO("Not yet implemented")
    }

    override fun onSearchListClicked(
        item: TopCategories?,
        type: String?,
        sectionId: String
    ) {
        ViewUtils.navigateSafely(
            NavControllerHelper.findNavController(this),
            ActionToCommonSearch(item, type, false, 0, 0, "", "", "", "")
        )
    }

    override fun onReSellerCategoryRemove(categories: NewReSellerCategories) {
        // Wraps the chosen category in a TopCategories that carries only its id and name, then
        // reuses onSearchListClicked with no type and closes the sheet.
        val category = TopCategories(categories.categoryId, 0, categories.categoryName, "")
        (activity as MainActivity).sendTrackingEvent(
            category = "TOPCTG",
            eventName = "CTGIMG",
            metadata = categories.categoryName
        )
        onSearchListClicked(category, null, "")
        categoryBottomSheet?.dismiss()
    }


    /**
     * The back arrow icon is set on every call. Only a category with children is pushed onto
     * categoryStack and has its children shown, so a leaf leaves the list unchanged.
     */
    override fun onReSellerCategoryEdit(categories: NewReSellerCategories) {
        categoryBottomSheet?.findViewById<ImageView>(
            R.id.back
        )?.apply {
            setImageResource(R.drawable.back_icon_new_tool)
        }
        if (!categories.childCategories.isNullOrEmpty()) {
            categoryStack.push(categories)
            val categoryType = categories.childCategories
            updateCategoryTitleAndList(categories.categoryName, categoryType)
        }
    }
    /**
     * Path of opened parent categories; the top entry is the one whose children are on screen. It
     * is cleared whenever the sheet opens.
     */
    val categoryStack = Stack<NewReSellerCategories>()

    /**
     * Replaces the sheet's rows and title in place; a null categoryType empties the list. It needs
     * categoryResellerSelectionAdapter, which exists only after onCallbackClicked has built a
     * sheet.
     */
    fun updateCategoryTitleAndList(categoryName: String?, categoryType: List<NewReSellerCategories>?) {
        (activity as MainActivity).sendTrackingEvent(
            category = "SELCTG",
            eventName = "CTGNAM",
            metadata = categoryName
        )
        categoryList.clear()
        categoryType?.let {
            categoryList.addAll(it)
        }
        // Update the title
        categoryBottomSheet?.findViewById<TextView>(R.id.title)?.apply {
            text = categoryName
        }
        // Notify the adapter about the data change
        categoryResellerSelectionAdapter.notifyDataSetChanged()
    }

    override fun openSearchGroup(
        itemId: Int,
        itemName: String
    ) {
        // Does not navigate directly. The result arrives through homeViewModel.dataState, whose
        // observer opens the group.
        homeViewModel.loadSingleGroup(itemId)
    }

    override fun onCategoryClick(categories: NewCategories) {
        TODO("Not yet implemented")
    }

    override fun openLowPriceGroups(position: Int, id: Int, name: String, type: String) {}

    override fun onCategoryUpdate(position: Int, state: String) {
        TODO("Not yet implemented")
    }

    /**
     * Each call builds a fresh sheet and adapter, resets categoryList from categoryCache and
     * empties categoryStack, so a reopened sheet always starts at the top level.
     */
    override fun onCallbackClicked() {
        (activity as MainActivity).sendTrackingEvent(
            category = "SELCTG",
            eventName = "SEEALL"
        )
        ViewUtils.showBottomSheet(
            categoryList,
            R.layout.category_filter_recycler,
            requireActivity()
        ) { sheet, _ ->
            categoryBottomSheet = sheet
            val recyclerView = sheet.findViewById<RecyclerView>(
                R.id.category_list
            )
            val dismiss = sheet.findViewById<ImageView>(
                R.id.dismiss
            )

            categoryList.clear()
            categoryList.addAll(categoryCache)
            categoryStack.clear()
            // Captured before any drill-down changes the title, so back can restore the top-level
            // heading.
            val topTitle = sheet.findViewById<TextView>(R.id.title)?.text?.toString()

            categoryResellerSelectionAdapter = CategoryAdapter2(
                requireActivity(),
                categoryList as ArrayList<Any>,
                this@VideoExploreFragment
            )
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(
                    activity
                )
                setHasFixedSize(false)
                itemAnimator = DefaultItemAnimator()
                adapter = categoryResellerSelectionAdapter
                categoryResellerSelectionAdapter.notifyDataSetChanged()
            }

            sheet.findViewById<ImageView>(
                R.id.back
            )?.setOnClickListener {
                // Returns to the parent category; at the top level it navigates up.
                if (categoryStack.isNotEmpty()) {
                    // For example, stack [A, B] pops B and shows A's children under A's name.
                    // Stack [A] pops to empty and restores topTitle with categoryCache.
                    categoryStack.pop()
                    if (categoryStack.isEmpty()) {
                        updateCategoryTitleAndList(topTitle, categoryCache)
                    } else {
                        val parent = categoryStack.peek()
                        updateCategoryTitleAndList(parent.categoryName, parent.childCategories)
                    }
                } else {
                    // With nothing to pop, back navigates up from the fragment's own view, not
                    // just out of the sheet.
                    view?.findNavController()?.navigateUp()
                }
            }

            dismiss?.setOnClickListener {
                sheet.dismiss()
            }

            sheet.setOnDismissListener {
            }
            sheet.show()
        }
    }

}
