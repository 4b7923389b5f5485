/*
 * Shows the invite screen for one group passed in through navigation arguments. The toolbar shows
 * the group's name, its creation date and a circle-cropped picture, and two buttons share the
 * group's coupon and reseller title. A follower count is requested by group id from a view model
 * built by the injected factory, and LiveData observers feed loading, error, count and invite-list
 * results back into the views. Injection in onAttach must run before onViewCreated creates the
 * view models, and onCreateView must set the bindings before any observer touches them. When an
 * invite is sent, the chat view model emits a stored chat, and the fragment then navigates to a
 * single chat.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.GroupInviteBinding
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.BlueGreenGroupInviteCode
import com.jallarel.app.model.source.local.entity.BlueGreenGroupUserCount
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.ChatViewModel
import app.callbacks.ViewModelMapFactory
import app.group.ui.GroupActionCallbacks
import group.GroupInviteFragmentArgs
import group.GroupInviteFragmentDirections
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import javax.inject.Inject
import org.apache.commons.text.StringEscapeUtils
import res.R
import toolbar.ToolbarViewBinding
import viewmodel.CouponDetailsViewModel

/**
 * Of the GroupActionCallbacks methods, only onInviteSent and onMemberRemoved act here; the others
 * have empty bodies.
 */
class GroupInviteFragment : Fragment(), GroupActionCallbacks {
    /**
     * The group argument supplies the header text, the id used for loading and the share payload.
     */
    val navArgs: GroupInviteFragmentArgs by navArgs()
    /**
     * This is assigned in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: GroupInviteBinding
    private lateinit var _toolbarViewBinding: ToolbarViewBinding
    lateinit var chatViewModel: ChatViewModel

    /**
     * Injection fills this in onAttach, and both view models are built through it.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    lateinit var groupMemberViewModel: CouponDetailsViewModel
    private lateinit var groupInviteAdapter: GroupInviteAdapter
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before any later lifecycle
        // step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            GroupInviteBinding.bind(inflater.inflate(R.layout.fragment_group_other_member, container, false))
        // The toolbar is an included layout, so its binding is taken from the parent binding for
        // the header code below.
        _toolbarViewBinding = _binding.toolbarView
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ArrayList<BlueGreenGroupInviteCode>()
        groupInviteAdapter = GroupInviteAdapter()
        // The provider is scoped to this fragment, so the view model outlives configuration
        // changes but is not shared with other screens.
        groupMemberViewModel = ViewModelProvider(
            this, baseViewModelFactory
        )[CouponDetailsViewModel::class.java]
        chatViewModel = ViewModelProvider(
            this, baseViewModelFactory
        )[ChatViewModel::class.java]
        _toolbarViewBinding.counterText.text = StringEscapeUtils.unescapeJava(navArgs.group.groupName)
        // When createdDate is null, the line is left empty.
        _toolbarViewBinding.balanceText.text = navArgs.group.createdDate?.let {
            "Active since " + ViewUtils.formatDate(
                it,
                true,
                true,
                false
            )
        } ?: ""
        // Tapping anywhere on the toolbar root goes back one destination.
        _toolbarViewBinding.rootLayout.setOnClickListener { findNavController().navigateUp() }
        // The placeholder icon shows while Glide loads the group picture.
        GlideApp.with(requireContext()).load(navArgs.group.dpUrl).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_group_24dp_light)
            .into(_toolbarViewBinding.emptyView)

        if (navArgs.group.isOwner) {
            // This only starts the request, and the result arrives through the groupUserCount
            // observer below.
            groupMemberViewModel.loadGroupUserCount(navArgs.group.groupId)
        } else {
            groupMemberViewModel.loadGroupUserCount(navArgs.group.groupId)
        }
        _binding.shareWhatsApp.setOnClickListener {
            WhatsAppCode(
                requireActivity(),
                navArgs.group.createCoupon,
                navArgs.group.resellerTitle
            ).shareContent()
        }

        _binding.shareOther.setOnClickListener {
            shareContent(
                requireActivity(),
                navArgs.group.createCoupon,
                navArgs.group.resellerTitle
            )
        }
        navArgs.group.isOwner
        // Both loading flags drive the same progress bar, so a false from either one hides it even
        // if the other is still loading.
        groupMemberViewModel.userCountLoading.observe(viewLifecycleOwner
        ) { aBoolean: Boolean ->
            if (aBoolean) showLoading() else {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing
                // shifts when it hides.
                _binding.progressBar.visibility = View.INVISIBLE
            }
        }
        groupMemberViewModel.actionLoading.observe(viewLifecycleOwner
        ) { aBoolean: Boolean ->
            if (aBoolean) showLoading() else {
                _binding.progressBar.visibility = View.INVISIBLE
            }
        }
        groupMemberViewModel.errorMessage.observe(viewLifecycleOwner
        ) { message: String? -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        // Tracing a count of "12" gives "Total Followers - 12". couponDetails writes to the same
        // view, so whichever arrives last is shown.
        groupMemberViewModel.groupUserCount.observe(viewLifecycleOwner
        ) { s: String? -> _binding.groupMembers.text = "Total Followers - " + s }
        groupMemberViewModel.couponDetails.observe(viewLifecycleOwner
        ) { resellerStatus: BlueGreenGroupUserCount? ->
            resellerStatus?.let {
                _binding.groupMembers.text = "No. of resellers joined via invitation – " +
                        it.totalCount
            }
        }
        groupMemberViewModel.couponStatus.observe(viewLifecycleOwner
        ) { list: List<BlueGreenGroupInviteCode> ->
            groupInviteAdapter.submitList(list)
        }
        // A non-null store from the chat view model opens a single chat built from its picture,
        // name, uid and phone, with the fixed values "online" and "user".
        chatViewModel.tempChatStore.observe(viewLifecycleOwner
        ) { store: TempChatStore? ->
            store?.let {
                ViewUtils.navigate(
                    findNavController(),
                    GroupInviteFragmentDirections.actionGroupInviteFragmentToSingleChatFragment(
                        SingleChat(
                            it.dpUrl,
                            it.name,
                            it.uid,
                            it.phoneNumber,
                            "online",
                            "user"

                        )
                    )
                )
            }
        }
    }

    private fun showLoading() {
        // The params are cast to the ConstraintLayout type, changed, and then assigned back,
        // because assigning them again is what makes the view lay itself out with the change.
        val params = _binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
        params.i = 0
        _binding.progressBar.layoutParams = params
        _binding.progressBar.visibility = View.VISIBLE
    }

    override fun onGroupRefresh() {
    }

    override fun onMemberSelected(memberId: Int) {
    }

    override fun onMemberUpdated(memberId: Int, value: Int?) {
    }

    /**
     * The member id is passed as a string along with a message that names the group. The
     * tempChatStore observer then handles navigation.
     */
    override fun onInviteSent(
        phoneNumber: String,
        name: String,
        dpUrl: String,
        memberId: Int
    ) {
        requireContext()
        chatViewModel.enqueueTopic(
            memberId.toString(),
            name,
            "Dear user, you are a reseller of my group "+ navArgs.group.groupName + " on ShopLoop",
            dpUrl,
            phoneNumber
        )

    }

    override fun onMemberScopeChanged(memberId: Int, scopeId: Int) {
    }

    override fun onMemberRemoved(memberId: Int,phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in (for example "tel:5551234") but
        // does not place the call, so it needs no call permission.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:$phoneNumber")
        startActivity(callIntent)
    }

    override fun onGroupLeft() {
    }
}
