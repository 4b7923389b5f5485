package com.jallarel.app.view.blocked

import androidx.fragment.app.Fragment

/**
 * The screen of the users one has blocked, from which the unblock dialog (MultiDialogClickListener,
 * any kind above 2) runs. Nothing in the app opens it yet, so it holds no list of its own.
 */
class BlockedUsersFragment : Fragment()
