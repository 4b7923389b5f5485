/*
 * Hosts one chat screen. onCreateView gets a ChatViewModel shared across the activity and a
 * GroupCommunicationViewModel owned by this fragment, then inflates the layout. onViewCreated then
 * places one ChatThreadFragment in fragment_container and passes it these same navigation
 * arguments. The call action asks for CALL_PHONE under a fixed request code.
 */
package com.jallarel.app.view.chat

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel

/**
 * The screen of one chat, reached by the *_to_singleChatFragment actions with a SingleChat. It
 * holds the message thread, ChatThreadFragment, as its child, and the call and coupon actions on the
 * other side.
 */
class SingleChatFragment : BaseFragment() {

    lateinit var loginRepository: LoginRepository
    lateinit var prefs: Prefs
    lateinit var chatViewModel: ChatViewModel
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    val navArgs by navArgs<SingleChatFragmentArgs>()
    var couponAmount = 0
    var couponValidityDays = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so other fragments of the same activity get this same
        // ChatViewModel; the next line's model is scoped to this fragment and lives only as long
        // as it.
        chatViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[ChatViewModel::class.java]
        groupCommunicationViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        return inflater.inflate(R.layout.fragment_single_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a configuration change the child fragment manager restores the thread itself, so
        // this check keeps a second ChatThreadFragment from being stacked on it.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val thread = ChatThreadFragment()
            // The child gets the SingleChat under the same "singleChat" key that
            // SingleChatFragmentArgs.fromBundle reads.
            thread.arguments = navArgs.toBundle()
            // commitNow adds the thread synchronously, so it is attached by the time onViewCreated
            // returns.
            childFragmentManager.beginTransaction().add(R.id.fragment_container, thread).commitNow()
        }
    }

    fun requestCallPermission() {
        // The answer comes back to onRequestPermissionsResult with code 7, which tells it apart
        // from other permission requests.
        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), CALL_PERMISSION_REQUESTCODE)
    }

    companion object {
        const val CALL_PERMISSION_REQUESTCODE = 7
    }
}
