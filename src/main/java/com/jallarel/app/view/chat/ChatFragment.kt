package com.jallarel.app.view.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.ViewModelMapFactory
import app.chat.handlers.ChatFragmentClickListener
import app.chat.handlers.ChatSelectionHandler
import com.jallarel.app.R
import dagger.android.support.AndroidSupportInjection
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.view.chat.screen.ConversationListFragment

/**
 * The chat list, reached from the toolbar's chat icon: the user's conversations, each opening
 * its chat, with back and helpline buttons.
 */
class ChatFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelMapFactory
    lateinit var loginRepository: LoginRepository
    lateinit var accountRepository: AccountRepository

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.back).setOnClickListener(ChatFragmentClickListener(this, 1))
        view.findViewById<View>(R.id.help).setOnClickListener(ChatFragmentClickListener(this, 0))
        // A tapped conversation opens its chat through this screen's NavController.
        ConversationListFragment.actionHandler = ChatSelectionHandler(this, 0)
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            childFragmentManager.beginTransaction().add(R.id.fragment_container, ConversationListFragment()).commitNow()
        }
    }

    override fun onDestroyView() {
        ConversationListFragment.actionHandler = null
        super.onDestroyView()
    }
}
