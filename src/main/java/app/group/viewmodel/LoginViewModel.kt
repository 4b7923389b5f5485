package app.group.viewmodel

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.utils.SingleLiveEvent
import com.squareup.moshi.Moshi

/**
 * Holds one-shot events for login screens. LoginCallback clears loadingLiveData on every success
 * and error path.
 */
class LoginViewModel(application: Application, val groupRepository: GroupRepository, loginRepository: LoginRepository, val moshi: Moshi) : ViewModel() {

    val loadingLiveData = SingleLiveEvent<Boolean>()
    val booleanResultLiveData = SingleLiveEvent<Boolean>()
    val dataLiveData = SingleLiveEvent<Parcelable>()
    val errorMessageLiveData = SingleLiveEvent<String>()
    val disposables = Y8.a_2()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
