/*
 * Shows and edits one group's COD and return policies through a view model shared with the hosting
 * activity. onCreate starts one fetch of the group's policy, and onViewCreated observes the view
 * model's LiveData to fill the radio buttons and check boxes, show the progress bar and toast
 * errors. Two tabs switch which option set and submit button are visible. Either submit button
 * reads both option sets and sends one GroupPolicy update. The awaitingUpdate flag ties a submit
 * to the next true boolean result, so the success toast follows only a submit made here.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import com.jallarel.app.databinding.FragmentEditGroupPolicyBinding
import app.group.ui.GroupPolicyFragmentArgs
import app.group.viewmodel.LoginCallback
import app.group.viewmodel.LoginViewModel
import com.jallarel.app.model.source.local.entity.group.CODPolicyEnum
import com.jallarel.app.model.source.local.entity.group.GroupPolicy
import com.jallarel.app.model.source.local.entity.group.RevPolicyEnum
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GroupPolicyFragment : Fragment() {

    private val args: GroupPolicyFragmentArgs by navArgs()

    private lateinit var _binding: FragmentEditGroupPolicyBinding

    private lateinit var groupPolicyViewModel: LoginViewModel

    /**
     * Set only by submitPolicy and cleared by the first true result that follows it.
     */
    private var awaitingUpdate = false

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so baseViewModelFactory is set before onCreate
        // builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so every fragment using this provider in the same activity
        // shares this instance and its LiveData values.
        groupPolicyViewModel =
            ViewModelProvider(requireActivity(), baseViewModelFactory)[LoginViewModel::class.java]

        val groupId = args.group.groupId
        // Set before any view exists. LiveData hands the latest value to the observer added in
        // onViewCreated, so the progress bar shows as soon as the view is built.
        groupPolicyViewModel.loadingLiveData.value = true
        // The fetch runs in onCreate, not onViewCreated, so a view recreated from the back stack
        // does not fetch again and instead gets the last dataLiveData value again.
        val policySingle = groupPolicyViewModel.groupRepository.getGroupPolicy(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = LoginCallback(groupPolicyViewModel, groupPolicyViewModel.moshi, 0)
        policySingle.subscribe(observer)
        // The subscription is held in the view model's disposables, not by the fragment.
        groupPolicyViewModel.disposables.add(observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditGroupPolicyBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.toolbar.title = "Your Group's Policies"

        // Only the return set is hidden here, so the COD set and the header text keep whatever the
        // layout gives them until a tab is tapped.
        setReturnVisibility(GONE)

        _binding.codPolicyTab.setOnClickListener {
            setCodVisibility(VISIBLE)
            setReturnVisibility(GONE)
        }

        _binding.returnPolicyTab.setOnClickListener {
            setReturnVisibility(VISIBLE)
            setCodVisibility(GONE)
        }

        _binding.submitCodPolicy.setOnClickListener {
            submitPolicy()
        }

        _binding.submitReturnPolicy.setOnClickListener {
            submitPolicy()
        }

        ViewUtils.setupToolbar(this, _binding.toolbar)

        groupPolicyViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        groupPolicyViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            _binding.progressBar.visibility = if (it) VISIBLE else GONE
        }

        // The shared view model may already hold true from earlier work, and LiveData resends it
        // on observe. With awaitingUpdate false that value is ignored. After a submit, the next
        // true shows the toast once and clears the flag.
        groupPolicyViewModel.booleanResultLiveData.observe(viewLifecycleOwner) {
            if (it && awaitingUpdate) {
                awaitingUpdate = false
                Toast.makeText(context, "Policy updated successfully!", Toast.LENGTH_SHORT).show()
            }
        }

        groupPolicyViewModel.dataLiveData.observe(viewLifecycleOwner) {

            // valueOf matches the server's byte against the entries' values and gives null on
            // any other value, which falls through to else.
            when (RevPolicyEnum.valueOf(it.returnPolicy)) {
                RevPolicyEnum.RETURN_I_WILL_BEAR -> {
                    _binding.anyoneReturn.isChecked = true
                }

                RevPolicyEnum.ONLY_DAMAGED -> {
                    _binding.restrictedReturn.isChecked = true
                }

                else -> {}
            }

            // These set the boxes to the flags, checked or unchecked.
            _binding.considerHighValue.isChecked = it.highValueReseller

            _binding.allowResellme.isChecked = it.allowResellMeToHandle

            when (CODPolicyEnum.valueOf(it.codPolicy)) {
                CODPolicyEnum.COD_ALL -> {
                    _binding.anyone.isChecked = true
                }

                CODPolicyEnum.COD_CHARGE_COD_SECURITY -> {
                    _binding.chargeCod.isChecked = true
                }

                CODPolicyEnum.COD_LOW_REFUSAL -> {
                    _binding.restricted.isChecked = true
                }

                else -> {}
            }
        }
    }

    private fun setCodVisibility(visibility: Int) {
        _binding.codOptions.visibility = visibility
        _binding.submitCodPolicy.visibility = visibility
        // Hiding never touches the header, so the order of the two calls in each tab listener does
        // not change the header text.
        if (visibility == VISIBLE) _binding.textTop.text = "Select Your COD Policy"
    }

    private fun setReturnVisibility(visibility: Int) {
        _binding.returnOptions.visibility = visibility
        _binding.submitReturnPolicy.visibility = visibility
        _binding.considerHighValue.visibility = visibility
        _binding.allowResellme.visibility = visibility
        if (visibility == VISIBLE) _binding.textTop.text = "Select Your Return Policy"
    }

    /**
     * Both submit buttons come here, so the COD and return choices are always sent together,
     * whichever tab is open.
     */
    private fun submitPolicy() {
        val codId = args.group.groupId
        val returnId = args.group.groupId

        // -1 when no option of the group is selected
        val codPolicy: Byte = when {
            _binding.anyone.isChecked -> CODPolicyEnum.COD_ALL.value

            _binding.restricted.isChecked -> CODPolicyEnum.COD_LOW_REFUSAL.value

            _binding.chargeCod.isChecked -> CODPolicyEnum.COD_CHARGE_COD_SECURITY.value

            else -> -1
        }

        val returnPolicy: Byte = when {
            _binding.anyoneReturn.isChecked -> RevPolicyEnum.RETURN_I_WILL_BEAR.value

            _binding.restrictedReturn.isChecked -> RevPolicyEnum.ONLY_DAMAGED.value

            else -> -1
        }

        val highValueReseller = _binding.considerHighValue.isChecked

        val allowResellMeToHandle = _binding.allowResellme.isChecked

        val groupPolicy = GroupPolicy(
            returnId, codPolicy, returnPolicy, highValueReseller, allowResellMeToHandle
        )

        // The flag is set before subscribing, so whatever result reaches booleanResultLiveData
        // after this point counts as this submit's answer.
        groupPolicyViewModel.loadingLiveData.value = true
        awaitingUpdate = true
        val updateSingle = groupPolicyViewModel.groupRepository.updateGroupPolicy(codId, groupPolicy)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = LoginCallback(groupPolicyViewModel, groupPolicyViewModel.moshi, 1)
        updateSingle.subscribe(observer)
        groupPolicyViewModel.disposables.add(observer)
    }
}
