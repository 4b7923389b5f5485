/*
 * Runs one of the profile screen's click actions, chosen by switchId. Ids 0 and 1 both call
 * updateLogo on the fragment's ProfileViewModel, passing its rxPermissions and activity. Any other
 * id reads the name field and, if it is not empty, sends a profile update. The result of that
 * update goes to a ViewModelResultCallback with switchId 0.
 */
package app.navargs

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import schedulers.RxSchedulers
import com.jallarel.app.view.profile.ProfileFragment
import com.jallarel.app.view.profile.ProfileViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import org.apache.commons.text.StringEscapeUtils

// switchId selects which profile action a click runs
class ProfileClickListener(val fragment: ProfileFragment, val switchId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (switchId) {
            0 -> {
                fragment.profileViewModel.updateLogo(fragment.rxPermissions, fragment.requireActivity())
            }
            1 -> {
                fragment.profileViewModel.updateLogo(fragment.rxPermissions, fragment.requireActivity())
            }
            else -> {
                // Escaping happens before the empty check. An empty field is rejected, but a name
                // made only of spaces passes. Quotes or line breaks reach updateProfile as escape
                // sequences.
                val name = StringEscapeUtils.escapeJava((fragment._binding.t as TextInputEditText).text.toString())
                val profileViewModel: ProfileViewModel = fragment.profileViewModel
                val updateProfileImage: File? = fragment.selectedImageFile
                if (name.isEmpty()) {
                    profileViewModel.errorMessage.value = "Please provide your name"
                } else {
                    // Branch 0 of ViewModelResultCallback sets loading back to false on both
                    // success and net error.
                    profileViewModel.loading.value = true
                    val request = profileViewModel.loginRepository.updateProfile(name, updateProfileImage)
                            .subscribeOn(RxSchedulers.io)
                            .observeOn(AndroidSchedulers.mainThread())
                    val observer = ViewModelResultCallback(profileViewModel, profileViewModel.moshi, 0)
                    request.subscribe(observer)
                    profileViewModel.disposables.add(observer)
                }
            }
        }
    }
}
