package app.chat.listeners

import androidx.fragment.app.Fragment

/**
 * The chat UI kit's form for the logged-in user's name and avatar, whose save button
 * (MultiClickListener's profile branch) sends the update. Nothing in the app opens it yet.
 */
class UserFormFragment : Fragment()
