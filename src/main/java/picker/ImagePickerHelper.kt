package picker

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jallarel.app.viewmodel.group.CreateGroupViewModel

/**
 * The image picker that the create-group and edit-group screens make for their logo: [start] opens the gallery as the
 * profile's picker does, and the picked image's Uri goes to the screen's view model (successState), which shows it.
 */
class ImagePickerHelper(val fragment: Fragment) {
    private var viewModel: CreateGroupViewModel? = null
    private val picker = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel?.loadingState?.value = false
        if (result.resultCode == Activity.RESULT_OK) viewModel?.successState?.value = result.data?.data
    }

    fun start(viewModel: CreateGroupViewModel) {
        this.viewModel = viewModel
        ImagePicker.with(fragment.requireActivity()).galleryOnly().compress(512).maxResultSize(1080, 1080).createIntent { picker.launch(it) }
    }
}
