/*
 * Builds the log-an-issue form: it turns the topic argument into an issue type, wires the three
 * image views, the submit button and the group dropdown to LogIssueClickListener and
 * LogIssueItemClickListener, and reacts to HelplineViewModel's live data. Picked images arrive as
 * URIs on firstImage, secondImage and thirdImage, and setAttachment turns each into a File in
 * attachments at the matching slot. The binding and view model are assigned in onCreateView and
 * onViewCreated, so the listeners and observers depend on those having run first.
 */
package com.jallarel.app.view.helpline

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.callbacks.ViewModelMapFactory
import app.chat.ui2.LogIssueClickListener
import app.chat.ui2.LogIssueItemClickListener
import app.res.ViewIds
import app.text.AppViewUtils
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentHelplineIssueLogBinding
import com.jallarel.app.model.source.local.entity.GroupIdName
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import javax.inject.Inject

/**
 * Logs an issue with the helpline: an order/request id (or a group for issue type 7), the details
 * and up to three images. The argument issueType is the id of the helpline topic tile; it becomes
 * the issue type 1 to 8 (AbuseType), and 0 when it is none of them.
 */
class LogIssueFragment : BaseFragment() {

    /**
     * Set by AndroidSupportInjection in onAttach; both view models on this screen are created
     * through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentHelplineIssueLogBinding
    lateinit var helplineViewModel: HelplineViewModel
    lateinit var rxPermissions: RxPermissions
    /**
     * 1 to 8 for a known topic tile, 0 otherwise; 7 switches the form from the email field to the
     * group dropdown.
     */
    var issueType = 0
    /**
     * -1 means no group has been picked yet.
     */
    var selectedGroupId = -1
    /** The three attachment slots, in order; an empty slot is null. */
    val attachments = arrayOfNulls<File>(3)

    /**
     * Injection runs before super.onAttach so viewModelFactory is already set when the fragment
     * goes on to create its views.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHelplineIssueLogBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, _binding.toolbar)
        _binding.toolbar.title = "Log an Issue"
        // Scoped to this fragment, so the form's view model lives as long as the fragment rather
        // than the activity.
        helplineViewModel = ViewModelProvider(this, viewModelFactory)[HelplineViewModel::class.java]
        rxPermissions = RxPermissions(this)
        val topic = arguments?.getInt("issueType") ?: 0
        // indexOf gives the tile's position 0 to 7, or -1 when the id is absent, so adding 1
        // yields 1 to 8 or 0; for example, ViewIds.reselling at index 6 gives issue type 7.
        issueType = listOf(ViewIds.type_1, ViewIds.type_2, ViewIds.type_3, ViewIds.termsTwo,
            ViewIds.termsThree, ViewIds.termsThreeHalf, ViewIds.reselling, ViewIds.type_8).indexOf(topic) + 1
        // Type 7 swaps the email field for the group dropdown; every other type, 0 included, keeps
        // the email field.
        _binding.suggestionView.visibility = if (issueType == 7) View.VISIBLE else View.GONE
        _binding.emailInput.visibility = if (issueType == 7) View.GONE else View.VISIBLE

        // Each view passes its own code: 0, 1 and 2 for the image views, in the same order as
        // attachments, 3 for submit and 4 for the dropdown.
        _binding.firstImage.setOnClickListener(LogIssueClickListener(this, 0))
        _binding.secondImage.setOnClickListener(LogIssueClickListener(this, 1))
        _binding.thirdImage.setOnClickListener(LogIssueClickListener(this, 2))
        _binding.submitIssue.setOnClickListener(LogIssueClickListener(this, 3))
        _binding.suggestionView.setOnClickListener(LogIssueClickListener(this, 4))
        _binding.suggestionView.onItemClickListener = LogIssueItemClickListener(this)
        // Groups load only for type 7, the only type that shows the dropdown.
        if (issueType == 7) loadJoinedGroups()

        // Each image LiveData fills the slot whose index matches its click code; observing on
        // viewLifecycleOwner removes these observers when the view is destroyed.
        helplineViewModel.firstImage.observe(viewLifecycleOwner) { setAttachment(0, it, _binding.firstImage) }
        helplineViewModel.secondImage.observe(viewLifecycleOwner) { setAttachment(1, it, _binding.secondImage) }
        helplineViewModel.thirdImage.observe(viewLifecycleOwner) { setAttachment(2, it, _binding.thirdImage) }
        helplineViewModel.loading.observe(viewLifecycleOwner) {
            // Anything but true, null included, hides the bar as INVISIBLE, which keeps its layout
            // space.
            _binding.progressBar.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
        }
        helplineViewModel.netError.observe(viewLifecycleOwner) {
            // A null error is skipped, so clearing netError shows no toast.
            if (it != null) Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        }
        // A logged issue closes the form; the server's text says what happens next.
        helplineViewModel.submitResult.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(requireContext(), it.popupText, Toast.LENGTH_LONG).show()
                // The toast always shows the server text, but the form closes only when value is
                // true; a false result leaves the entered data in place.
                if (it.value) findNavController().navigateUp()
            }
        }
    }

    /** Fills the group dropdown with the user's joined groups; each row carries its position as the tag that LogIssueItemClickListener reads. */
    private fun loadJoinedGroups() {
        // Built from the same factory and scoped to this fragment; its compositeDisposable holds
        // the groups subscription.
        val groupActionViewModel = ViewModelProvider(this, viewModelFactory)[GroupActionViewModel::class.java]
        val repository = groupActionViewModel.repository
        // The user id comes from prefs under the key shown; the fetch runs on the io scheduler and
        // the result arrives on the main thread, where the adapter is set.
        groupActionViewModel.compositeDisposable.add(repository.fetchGroupsNameId(repository.prefs.getAsInteger("com.jallarel.app.user_id"))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                _binding.suggestionView.setAdapter(object : ArrayAdapter<GroupIdName>(requireContext(), R.layout.spn_account_type, response.data) {
                    // getView is overridden only to stamp the row's position in response.data; the
                    // row itself comes from ArrayAdapter's default view for spn_account_type.
                    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                        super.getView(position, convertView, parent).apply { tag = position }
                })
            }, {
                Timber.e(it)
                // context?.let skips the toast if the fragment has detached before the error
                // arrives; a null message falls back to the fixed text.
                context?.let { c -> Toast.makeText(c, it.message ?: "Could not load your groups", Toast.LENGTH_SHORT).show() }
            }))
    }

    private fun setAttachment(slot: Int, uri: Uri?, imageView: ImageView) {
        // A null URI is ignored and leaves both the slot and the image unchanged.
        if (uri == null) return
        // A new pick replaces the slot's file, so choosing again for a slot overwrites it and
        // never adds a fourth attachment.
        attachments[slot] = AppViewUtils.getFile(requireContext(), uri)
        imageView.setImageURI(uri)
    }
}
