/*
 * Runs a search and discover screen. It inflates the layout and checks that five required views
 * exist, then asks two fragment-scoped view models for categories and search sections and shows
 * those sections in a multi-view list. Taps on rows come back through the SearchActions methods,
 * which send a tracking event to MainActivity and navigate, sometimes after moving the tapped item
 * to the front of its section. A bottom sheet lets the user step down through reseller categories,
 * sharing displayedCategories, allCategories and categoryStack. onCreateView must run before
 * onViewCreated because it assigns binding and both view models.
 */
package com.jallarel.app.view.group.catalog

import app.common.StateHolder

import app.bridge.FunctionObserverAdapter
import app.bridge.BottomSheetDismissListener
import app.bridge.MultiViewAdapter

import app.catalog.adapter.ActionToCatalogDetails2
import app.catalog.adapter.ActionToGroup
import catalogsearch.GroupScrollListener
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SearchHeaderClickListener

import app.group.ui.DialogDismissListener

import app.feed.CategoryActionListener
import app.feed.CategoryAdapter2

import dagger.android.support.AndroidSupportInjection

import app.catalog.CatalogViewModel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.catalog.adapter.ActionToCommonSearch
import app.catalog.adapter.ActionToVideo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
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

import java.util.Stack

/**
 * Acts as the row callback for the search list and as the listener for the category adapter inside
 * the bottom sheet, so both kinds of taps arrive on this fragment.
 */
class SearchFragment : BaseFragment(), SearchActions, CategoryActionListener {
    /**
     * Holds the five views found in onCreateView. Reading it before onCreateView throws, as
     * lateinit requires.
     */
    lateinit var binding: StateHolder

    /**
     * Assigned only when the first newCategoryData observer gets a non-empty list.
     * forwardToStoryScreen, forwardToCatalogs and the second observer read it and throw if it has
     * not been assigned yet.
     */
    lateinit var searchAdapter: MultiViewAdapter

    lateinit var socialViewModel: CatalogViewModel
    lateinit var homeViewModel: GroupHomeViewModel

    /**
     * Holds the "Categories" header followed by the SearchList rows that the second
     * newCategoryData observer builds.
     */
    private val searchList = ArrayList<NewSearchType>()

    /**
     * Gets the catalogs of every SearchListCategory row. It is never cleared, so each delivery
     * adds to what earlier deliveries left.
     */
    private val categories = ArrayList<TopCategories>()

    /**
     * Set each time the category sheet opens. The handlers below reach it with safe calls, so they
     * do nothing to the sheet if none has been shown.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * This list object is handed to CategoryAdapter2. Clearing and refilling it, then calling
     * notifyDataSetChanged, changes what the open sheet shows.
     */
    private val displayedCategories = ArrayList<NewReSellerCategories>()
    /**
     * Top-level categories filled by the unusedData observer and copied into displayedCategories
     * each time the sheet opens.
     */
    val allCategories = ArrayList<NewReSellerCategories>()
    /**
     * Parents pushed on each drill-down in onReSellerCategoryEdit and emptied when the sheet
     * opens.
     */
    val categoryStack = Stack<NewReSellerCategories>()
    private lateinit var categoryResellerSelectionAdapter: CategoryAdapter2

    /**
     * Opens the category sheet at the top level. The setup lambda resets the shared lists, builds
     * a new adapter and wires the back, close and dismiss handlers before showing the dialog.
     */
    override fun onCallbackClicked() {
        (requireActivity() as MainActivity).sendTrackingEvent(
            "SELCTG",
            "SEEALL",
        )
        // The lambda receives the created dialog, which is kept in bottomSheetDialog so later
        // handlers can change its title and icon or dismiss it.
        ViewUtils.showBottomSheet(
            displayedCategories,
            R.layout.category_filter_recycler,
            requireActivity()
        ) { dialog, _ ->
            bottomSheetDialog = dialog

            val recyclerView = dialog.findViewById<RecyclerView>(R.id.category_list)
            val closeButton = dialog.findViewById<ImageView>(R.id.dismiss)

            // Initialize RecyclerView Adapter
            displayedCategories.clear()
            // With the clear above, this puts back the root categories, so a sheet reopened after
            // a drill-down starts at the top again.
            displayedCategories.addAll(allCategories)
            categoryStack.clear()

            // A new adapter is built on every opening and bound to displayedCategories itself,
            // which is why showChildCategories only has to refill that list. The cast is
            // unchecked.
            categoryResellerSelectionAdapter =
                @Suppress("UNCHECKED_CAST") CategoryAdapter2(requireActivity(), displayedCategories as ArrayList<Any>, this@SearchFragment)
            recyclerView?.apply {
                layoutManager = LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL,
                    false
                )
                // The row count changes from one level to the next, so the list is not marked as
                // fixed size.
                setHasFixedSize(false)
                itemAnimator = DefaultItemAnimator()
                adapter = categoryResellerSelectionAdapter
                categoryResellerSelectionAdapter.notifyDataSetChanged()

            }

            val backButton = dialog.findViewById<ImageView>(R.id.back)
            // The back button reports to this fragment through the same listener type as the
            // search header, with its own number.
            backButton?.setOnClickListener(SearchHeaderClickListener(this@SearchFragment, 2))
            closeButton?.setOnClickListener(DialogDismissListener(dialog, 26))

            dialog.setOnDismissListener(BottomSheetDismissListener(dialog, 5))
            dialog.show()
        }
    }

    override fun openSearchGroup(brandId: Int, brandName: String) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            "SELGRP",
            "SEEALL",
        )
        // Only starts the load. The result arrives in the dataState observer in onViewCreated,
        // which opens the group screen.
        homeViewModel.loadSingleGroup(brandId.toInt())
    }

    /**
     * Steps one level down. The back icon is changed first, so a category with no children changes
     * only the icon. Example: tapping a parent whose children are [A, B] pushes the parent, shows
     * A and B, and sets the title to the parent's name.
     */
    override fun onReSellerCategoryEdit(categories: NewReSellerCategories) {
        bottomSheetDialog?.findViewById<ImageView>(R.id.back)
            ?.setImageResource(R.drawable.back_icon_new_tool)

        val subCategories = categories.childCategories
        if (!subCategories.isNullOrEmpty()) {
            categoryStack.push(categories) // Store the parent category in the stack
            showChildCategories(categories.categoryName, subCategories)
        }
    }

    /**
     * Opens the common search for the tapped category. It builds a TopCategories from the
     * category's id and name, with 0 and an empty string for the other two values, sends tracking,
     * navigates, and only then dismisses the sheet.
     */
    override fun onReSellerCategoryRemove(categories: NewReSellerCategories) {
        val topCategories =
            TopCategories(categories.categoryId, 0, categories.categoryName, "")
        (requireActivity() as MainActivity).sendTrackingEvent(
            "TOPCTG",
            "CTGIMG",
            categories.categoryName
        )

        ViewUtils.navigate(
            findNavController(),
            ActionToCommonSearch(
                topCategories = topCategories,
                query = null,
                isImageSearch = false, minPrice = 0, maxPrice = 0,
                eventName = "category",
                sectionName = categories.categoryName,
                searchText = null, sectionId = null
            )
        )
        bottomSheetDialog?.dismiss()
    }

    /**
     * Replaces the sheet's rows in place and sets its title. It needs
     * categoryResellerSelectionAdapter, which exists only after the sheet has been opened at least
     * once; otherwise the lateinit access throws.
     */
    fun showChildCategories(
        parentCategoryName: String?,
        childCategories: List<NewReSellerCategories>
    ) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            "SELCTG",
            "CTGNAM",
            parentCategoryName
        )
        displayedCategories.clear()
        displayedCategories.addAll(childCategories)
        bottomSheetDialog?.findViewById<TextView>(R.id.title)?.text = parentCategoryName

        categoryResellerSelectionAdapter.notifyDataSetChanged()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that injected members such as
        // baseViewModelFactory are set before the fragment uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewRoot = inflater.inflate(R.layout.fragment_search, container, false)
        // id always holds the id last looked up, so if a lookup fails the exception below names
        // that view.
        var id = R.id.imgSearch
        val first: ImageView? = viewRoot.findViewById(id)
        // Each view is looked up only if the one before it was found. Any null falls through to
        // the exception after the nested blocks.
        if (first != null) {
            id = R.id.progress_bar
            val second: ProgressBar? = viewRoot.findViewById(id)
            if (second != null) {
                id = R.id.search
                val third: TextView? = viewRoot.findViewById(id)
                if (third != null) {
                    id = R.id.searchLay
                    val fourth: LinearLayout? = viewRoot.findViewById(id)
                    if (fourth != null) {
                        id = R.id.searchRv
                        val fifth: RecyclerView? = viewRoot.findViewById(id)
                        if (fifth != null) {
                            // The screen reads the views at these places: first the image
                            // search, second the progress, third the search box, fifth the list.
                            binding = StateHolder(
                                first,
                                second,
                                third,
                                fourth,
                                fifth,
                                10
                            )

                            (activity as MainActivity).logScreen(this)
                            // Both view models are scoped to this fragment and created here,
                            // before onViewCreated starts loads on them and observes them.
                            socialViewModel = ViewModelProvider(
                                this,
                                baseViewModelFactory,
                            ).get(CatalogViewModel::class.java)

                            homeViewModel = ViewModelProvider(
                                this,
                                baseViewModelFactory,
                            ).get(GroupHomeViewModel::class.java)

                            // The root of the inflated layout must be a ConstraintLayout, or this
                            // cast throws ClassCastException.
                            return viewRoot as ConstraintLayout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns that id into its full
        // resource name for the message.
        val missingId = viewRoot.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These calls only start the loads. Results come back through the observers below, which
        // are bound to viewLifecycleOwner and stop when the view is destroyed.
        socialViewModel.loadNewCategoriesForReseller()
        socialViewModel.loadSearchList(false)

        (binding.third as TextView).setOnClickListener(SearchHeaderClickListener(this, 0))
        (binding.first as ImageView).setOnClickListener(SearchHeaderClickListener(this, 1))

        // A loaded group opens its brand screen
        homeViewModel.dataState.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({
                val group = it
                // A null value is ignored. A loaded group opens the group screen with fixed
                // "discover" section arguments.
                group?.let {
                    ViewUtils.navigate(
                        findNavController(),
                        ActionToGroup(
                            it,
                            null,
                            false,
                            null,
                            -1,
                            false,
                            true,
                            null,
                            "discover",
                            "New brands for you",
                            ""
                        )
                    )
                }
            }, 25, false)
        )
        socialViewModel.productCategoryData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({
                // The string value is shown as a short toast.
                val apiList = it as String?
                apiList.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
            }, 25, false)
        )

        socialViewModel.unusedData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({
                // Replaces the root categories. A sheet that is already open is not refreshed; the
                // new list is shown the next time it opens.
                @Suppress("UNCHECKED_CAST") val apiList = it as List<NewReSellerCategories>?
                apiList?.let {
                    allCategories.clear()
                    allCategories.addAll(it)
                }
            }, 25, false)
        )

        socialViewModel.newCategoryData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({
                // Handles the first newCategoryData delivery path. A non-empty list gets a new
                // layout manager and a new MultiViewAdapter over a copy of the list, a scroll
                // listener is added, and the progress bar is hidden. An empty list changes
                // nothing, so the progress bar stays visible.
                @Suppress("UNCHECKED_CAST") val apiList = it as List<NewSearchType>?
                apiList?.let {
                    if (it.isNotEmpty()) {
                        searchList.clear()
                        val linearLayoutManager =
                            LinearLayoutManager(
                                activity,
                                RecyclerView.VERTICAL,
                                false
                            )
                        (binding.fifth as RecyclerView).layoutManager = linearLayoutManager
                        searchAdapter =
                            MultiViewAdapter(
                                requireContext(),
                                ArrayList(it),
                                this,
                                requireParentFragment(),
                                true
                            )
                        (binding.fifth as RecyclerView).adapter = searchAdapter
                        val scrollListener = GroupScrollListener(linearLayoutManager, 0)
                        (binding.fifth as RecyclerView).addOnScrollListener(scrollListener)

                        (binding.second as ProgressBar).visibility = View.GONE
                    }
                }
            }, 25, false)
        )

        // A second observer on the same data. It uses searchAdapter, so it depends on the observer
        // above having assigned it.
        socialViewModel.newCategoryData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({
                @Suppress("UNCHECKED_CAST") val apiList = it as List<NewSearchType>?
                apiList?.let {

                    if (it.isNotEmpty()) {

                        // Example: for [SearchListCategory with 3 catalogs, SearchList A,
                        // SearchListReels R], newList becomes [header, A] and categories grows by
                        // 3. R is left out of newList.
                        val newListHeader =
                            SearchList("", "Categories", "", "", null)
                        val newList = ArrayList<NewSearchType>()
                        newList.add(newListHeader)

                        for (i in it) {
                            if (i is SearchListCategory) {
                                i.catalogs?.let {
                                    categories.addAll(it)
                                }
                            } else if (i is SearchList) {
                                newList.add(i)
                            }
                        }
                        searchList.clear()
                        searchList.addAll(newList)
                        // Redraws searchAdapter. Its rows come from the list given to its
                        // constructor, not from searchList.
                        searchAdapter.notifyDataSetChanged()

                        (binding.second as ProgressBar).visibility = View.GONE
                    }
                }
            }, 25, false)
        )
    }

    /**
     * Moves the tapped catalog to the front before opening the videos. Example: catalogs [a, b, c]
     * with index 2 become [c, a, b]. The passed row object is changed in place. Null catalogs or
     * an index out of range makes removeAt throw IndexOutOfBoundsException.
     */
    override fun onStoriesClicked(stories: SearchListStories, index: Int, sectionName: String) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            "SELSTORY",
            "SEEALL",
        )
        val newList = ArrayList<NewGroup>()
        stories.catalogs?.let { newList.addAll(it) }
        val removedItem = newList.removeAt(index)
        newList.add(0, removedItem)
        stories.catalogs = newList.toList()
        ViewUtils.navigate(
            findNavController(),
            ActionToVideo(
                null,
                stories,
                "position = $index, discover",
                sectionName, null
            )
        )
    }

    /**
     * Reorders the same way as onStoriesClicked, but passes the reels in the first argument and
     * sends "discover" as the label, without the position.
     */
    override fun onReelsClicked(reels: SearchListReels, index: Int, sectionName: String) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            "SELREEl",
            "SEEALL",
        )
        val newList = ArrayList<NewGroup>()
        reels.catalogs?.let { newList.addAll(it) }
        val removedItem = newList.removeAt(index)
        newList.add(0, removedItem)
        reels.catalogs = newList.toList()
        ViewUtils.navigate(
            findNavController(),
            ActionToVideo(reels, null, "discover", sectionName, null)
        )
    }

    /** A reel (section 0) or story (1) tile opens its section's videos at that catalog, as onReelsClicked/onStoriesClicked do. */
    override fun forwardToStoryScreen(title: String, index: Int, section: Int) {
        // && binds tighter than ||, so each half checks section, type and title together. A
        // section other than 0 or 1 matches nothing, the when does nothing, and the title is
        // passed on as the section name.
        when (val row = searchAdapter.items.firstOrNull { section == 0 && it is SearchListReels && it.title == title || section == 1 && it is SearchListStories && it.title == title }) {
            is SearchListReels -> onReelsClicked(row, index, title)
            is SearchListStories -> onStoriesClicked(row, index, title)
        }
    }

    /** A category tile opens its category's search, a "New catalogs" tile its catalog, as the section rows do. */
    override fun openCategoryInfo(category: TopCategories) = onSearchListClicked(category, null, "")

    override fun forwardToCatalogs(title: String, index: Int) {
        // Uses the first SearchList with that title. first throws NoSuchElementException if none
        // matches, !! throws if its catalogs are null, and the index must fall inside that list.
        onGroupClick(index, searchAdapter.items.filterIsInstance<SearchList>().first { it.title == title }.catalogs!![index], title)
    }

    /**
     * sectionName becomes the query. The event and section names fall back to the category name
     * when sectionName is null, and sectionId is sent as the search text. Example:
     * openCategoryInfo passes null and "", so the query is null, both names are the category's
     * name, and the search text is "".
     */
    override fun onSearchListClicked(
        category: TopCategories?,
        sectionName: String?,
        sectionId: String,
    ) {
        ViewUtils.navigate(
            findNavController(),
            ActionToCommonSearch(
                topCategories = category,
                query = sectionName,
                isImageSearch = false, minPrice = 0, maxPrice = 0,
                eventName = sectionName ?: category?.categoryName,
                sectionName = sectionName ?: category?.categoryName,
                searchText = sectionId, sectionId = null
            )
        )
    }

    override fun onCategorySelected(category: NewCategories) {
        TODO("Not yet implemented")
    }

    override fun onCategoryUpdate(categoryId: Int, state: String) {
        TODO("Not yet implemented")
    }

    override fun onCategoryClick(category: NewCategories) {
        TODO("Not yet implemented")
    }

    override fun openLowPriceGroups(groupId: Int, index: Int, sectionName: String, edId: String) {
        // Arguments are positional here. sectionName goes in both the second and the seventh
        // position, with groupId, index and edId after the false flag.
        ViewUtils.navigate(
            findNavController(),
            ActionToCommonSearch(
                null,
                sectionName,
                false,
                groupId,
                index,
                edId,
                sectionName,
                null, null
            )
        )
    }

    /**
     * Tracking runs first and sends the catalog id as the string "null" when there is no catalog.
     * The !! below then throws for that group, after the event has been sent.
     */
    override fun onGroupClick(index: Int, group: NewGroup, sectionName: String) {
        (requireActivity() as MainActivity).sendTrackingEvent(
            sectionName,
            "CTLIMG",
            group.catalog?.catalogId.toString(),
            group.groupId.toString(),
            null,
            index.toString()
        )
        ViewUtils.navigate(
            findNavController(),
            ActionToCatalogDetails2(
                myGroupToGroup(group),
                group.catalog!!.catalogId,
                0,
                "position = $index, discover",
                sectionName,
                ""
            )
        )
    }
}
