package helpers

import androidx.fragment.app.Fragment

/**
 * Made by a screen in onViewCreated (PopupView, SocialFragment) for the fragment it is shown in.
 */
class FragmentHelper(val fragment: Fragment)
