/*
 * Runs the sign-up onboarding screen. It inflates the layout and checks that its required children
 * exist, loads onboarding categories through the catalog view model, and shows them with the
 * groups list in one OnboardingAdapter. Category taps rebuild a comma-terminated id string, and
 * the footer's submit button only acts when exactly three are chosen. Join and leave taps reach
 * two group view models one at a time: selectedPosition marks the row awaiting an answer, and
 * every answer or error clears it and sends the next queued tap. Each successful join or leave
 * moves onBoardCount, and at five or more the repository is marked onboarded.
 */
package com.jallarel.app.view.login

import app.ui.actions.SignUpClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.BannerBinding
import app.catalog.ApiCallback
import app.catalog.CatalogViewModel
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.ProductCategory
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.group.catalog.LinearLayoutSmoothManager
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import app.intro.OnboardingActions
import app.intro.OnboardingAdapter
import javax.inject.Inject
import layouts.FooterBinding
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds
import schedulers.RxSchedulers
import mainthread.MainThreadSchedulers
import androidx.viewbinding.ViewBindings

class SignUpFragment : BaseFragment(), OnboardingActions {

    lateinit var binding: BannerBinding
    lateinit var signUpAdapter: OnboardingAdapter
    /**
     * Handed to the adapter by reference, so observers refill it with clear and addAll rather than
     * replacing it, which would leave the adapter showing a stale list.
     */
    val signUpGroups = ArrayList<ProductCategory>()
    /**
     * The group rows the adapter shows, shared by reference like signUpGroups; selectedPosition
     * indexes into this list.
     */
    private val selectedGroups = ArrayList<NewGroup>()
    lateinit var socialViewModel: CatalogViewModel
    /**
     * -1 means no join or leave is awaiting an answer; otherwise it is the selectedGroups index of
     * the row the next answer applies to.
     */
    private var selectedPosition: Int = -1
    /** Join and leave taps made while another is being answered, each sent in turn once the one before is answered. */
    private val waitingTaps = ArrayList<() -> Unit>()
    /**
     * Rebuilt from scratch on every category change, with each selected id followed by a comma.
     */
    var categoryIds: String = ""
    private lateinit var joinGroupViewModel: GroupViewModel
    /**
     * Starts at 0 for each fragment instance and changes only when a join or leave succeeds, by
     * plus or minus one.
     */
    var onBoardCount: Int = 0
    private lateinit var groupActionViewModel: GroupActionViewModel

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * Only footer and rvSignUp are kept in the binding; the other children are only checked for
     * presence.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_sign_up, container, false)
        // id always holds the last id looked up, so if info_text is missing the exception names
        // info_text.
        var id = ViewIds.footer
        val footerView = ViewBindings.findChildViewById<View>(view, id)
        if (footerView != null) {
            val footer = FooterBinding.bind(footerView)
            id = ViewIds.footerLay
            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                id = ViewIds.info_sub_text
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = ViewIds.info_text
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = ViewIds.intro_pager_frame
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                            id = ViewIds.rvSignUp
                            val rvSignUp = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (rvSignUp != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws.
                                val root = view as ConstraintLayout
                                val signUpBinding = BannerBinding()
                                signUpBinding.footer = footer
                                signUpBinding.rvSignUp = rvSignUp
                                binding = signUpBinding
                                return root
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        socialViewModel = ViewModelProvider(this, baseViewModelFactory)[CatalogViewModel::class.java]
        joinGroupViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]
        groupActionViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupActionViewModel::class.java]

        // signUpAdapter is assigned later in this method; the observers rely on LiveData
        // delivering only once viewLifecycleOwner is started, after this method returns.
        socialViewModel.socialUpdatesData.observe(viewLifecycleOwner) { result ->
            (result as List<ProductCategory>?)?.apply {
                signUpGroups.clear()
                signUpGroups.addAll(this)
                signUpAdapter.notifyDataSetChanged()
            }
        }
        socialViewModel.searchListData.observe(viewLifecycleOwner) { result ->
            (result as List<NewGroup>?)?.apply {
                // An empty result is ignored, so the rows already shown stay in place.
                if (isNotEmpty()) {
                    selectedGroups.clear()
                    selectedGroups.addAll(this)
                    signUpAdapter.notifyDataSetChanged()
                }
            }
        }
        groupActionViewModel.isSuccessful.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                if (selectedPosition != -1) {
                    // A successful leave lowers the count, so going from 5 to 4 brings the prompt
                    // back and clears the onboarded flag.
                    onBoardCount -= 1
                    if (onBoardCount >= 5) {
                        loginRepository.setOnBoarded(true)
                        loginRepository.setShowGettingStarted(false)
                        binding.footer.submitButton.background = resources.getDrawable(DrawableResources.new_button_background)
                    } else {
                        binding.footer.infoText.text = "Please follow at least 5 brands"
                        binding.footer.footerGroup.isVisible = true
                        loginRepository.setOnBoarded(false)
                        binding.footer.submitButton.background = resources.getDrawable(DrawableResources.button_background_non_click)
                    }
                    selectedGroups[selectedPosition].isVisitor = true
                    // Adapter rows sit one place after their selectedGroups index, hence the plus
                    // one.
                    signUpAdapter.scrollToItem(binding.rvSignUp, selectedPosition + 1, selectedGroups[selectedPosition])
                    selectedPosition = -1
                    // Sends the next queued tap, which now finds selectedPosition at -1 and goes
                    // straight out.
                    waitingTaps.removeFirstOrNull()?.invoke()
                }
            }
        }
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner) { result ->
            result?.apply {
                if (result && selectedPosition != -1) {
                    selectedGroups[selectedPosition].isVisitor = false
                    signUpAdapter.scrollToItem(binding.rvSignUp, selectedPosition + 1, selectedGroups[selectedPosition])
                    // Example: the fourth join gives 4 and keeps the prompt, and the fifth gives
                    // 5, hides the footer message and marks the user onboarded.
                    onBoardCount += 1
                    if (onBoardCount >= 5) {
                        binding.footer.footerGroup.isVisible = false
                        loginRepository.setOnBoarded(true)
                        loginRepository.setShowGettingStarted(false)
                        binding.footer.submitButton.background = resources.getDrawable(DrawableResources.new_button_background)
                    } else {
                        binding.footer.infoText.text = "Please follow at least 5 brands"
                        binding.footer.footerGroup.isVisible = true
                        loginRepository.setOnBoarded(false)
                        binding.footer.submitButton.background = resources.getDrawable(DrawableResources.button_background_non_click)
                    }
                    // The submit listener is set after every successful join, whatever the count.
                    binding.footer.submitButton.setOnClickListener(SignUpClickListener(this@SignUpFragment, 0))
                    selectedPosition = -1
                    waitingTaps.removeFirstOrNull()?.invoke()
                }
            }
        }

        // A failed join or leave is answered too, so the next waiting tap goes out.
        joinGroupViewModel.errorMessage.observe(viewLifecycleOwner) { selectedPosition = -1; waitingTaps.removeFirstOrNull()?.invoke() }
        groupActionViewModel.error.observe(viewLifecycleOwner) { selectedPosition = -1; waitingTaps.removeFirstOrNull()?.invoke() }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SignUpBackPressedCallback(this))

        // Load the onboarding categories in the background and deliver them on the main thread
        val filterList = signUpGroups.toMutableList()
        // loadingState is set before the request is made; ApiCallback receives the result on the
        // main thread.
        socialViewModel.loadingState.postValue(true)
        val request = socialViewModel.socialRepository.getCategoriesOnBoard(filterList)
            .subscribeOn(RxSchedulers.background)
            .observeOn(MainThreadSchedulers.main())
        val callback = ApiCallback(socialViewModel, socialViewModel.moshi, 5)
        request.subscribe(callback)
        // The callback is kept in the view model's disposables, so the subscription is held there
        // rather than in the fragment.
        socialViewModel.disposables.add(callback)

        binding.rvSignUp.layoutManager = LinearLayoutSmoothManager(requireContext(), RecyclerView.VERTICAL, false)
        signUpAdapter = OnboardingAdapter(requireContext(), signUpGroups, selectedGroups, this, false, 0)
        binding.rvSignUp.adapter = signUpAdapter
        // Reset each time the view is created.
        loginRepository.setOnBoardedDone(false)
    }

    override fun onCategoriesChanged(categoryId: ArrayList<ProductCategory>) {
        categoryIds = ""
        // Example: items 1, 4 and 7 selected give "1,4,7,", which enables the button.
        categoryId.indices.forEach { index ->
            if (categoryId[index].isSelected) {
                categoryIds += "${categoryId[index].categoryId},"
            }
        }
        when {
            // The check counts the trailing commas, one per selected id. For example, "1,4,7," has
            // three.
            categoryIds.count { it == ',' } == 3 -> {
                binding.footer.footerGroup.isVisible = false
                binding.footer.submitButton.background = resources.getDrawable(DrawableResources.new_button_background)
                binding.footer.submitButton.setOnClickListener(SignUpClickListener(this@SignUpFragment, 1))
            }
            categoryIds.count { it == ',' } > 3 -> {
                // The empty listener replaces any earlier SignUpClickListener, so a tap does
                // nothing until the choice is back to three.
                binding.footer.submitButton.setOnClickListener {}
                binding.footer.infoText.text = "Can't select more than three categories"
                binding.footer.footerGroup.isVisible = true
                binding.footer.submitButton.background = resources.getDrawable(DrawableResources.button_background_non_click)
            }
            else -> {
                // Fewer than three, including none selected, also disables the submit action.
                binding.footer.submitButton.setOnClickListener {}
                binding.footer.infoText.text = "Please select at 3 categories"
                binding.footer.footerGroup.isVisible = true
                binding.footer.submitButton.background = resources.getDrawable(DrawableResources.button_background_non_click)
            }
        }
    }

    /** A tapped category flips its selection, and the footer follows the new choice. */
    override fun selectCategory(category: ProductCategory) {
        category.isSelected = !category.isSelected
        signUpAdapter.notifyDataSetChanged()
        // The footer is recomputed from the whole signUpGroups list, not only the tapped item.
        onCategoriesChanged(signUpGroups)
    }

    override fun onJoinGroupClick(group: NewGroup, position: Int, adapterPosition: Int) {
        // An answer names no group, so a tap made while another is answered waits its turn.
        if (selectedPosition != -1) {
            waitingTaps.add { onJoinGroupClick(group, position, adapterPosition) }
            return
        }
        // Recorded before the request, so a tap arriving before the answer is queued.
        selectedPosition = position
        joinGroupViewModel.joinGroupWithLogin(group.groupId, 0, "gettingStarted")
    }

    /**
     * The request sent here is a leave; its answer comes through groupActionViewModel.isSuccessful
     * or error.
     */
    override fun onFollowGroupClick(group: NewGroup, position: Int) {
        if (selectedPosition != -1) {
            waitingTaps.add { onFollowGroupClick(group, position) }
            return
        }
        selectedPosition = position
        groupActionViewModel.leaveGroup(group.groupId)
    }

    override fun onGroupAction(group: NewGroup, position: Int) {
    }
}
