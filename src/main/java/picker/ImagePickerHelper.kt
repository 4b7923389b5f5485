package picker

import androidx.fragment.app.Fragment

/**
 * The image picker that the create-group and edit-group screens make for their logo. They only
 * construct it; the logo itself comes through the screen's view model.
 */
class ImagePickerHelper(val fragment: Fragment)
