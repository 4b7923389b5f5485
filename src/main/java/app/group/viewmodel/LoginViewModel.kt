/*
 * Holds the login screen's observable state and the subscriptions behind it. LoginCallback posts
 * loading, result, policy and error values into the SingleLiveEvent fields, and onCleared disposes
 * every subscription added to disposables.
 */
package app.group.viewmodel

import android.app.Application
import com.jallarel.app.model.source.local.entity.group.GroupPolicy
import io.reactivex.disposables.CompositeDisposable
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.utils.SingleLiveEvent
import com.squareup.moshi.Moshi

/**
 * application and loginRepository are plain parameters and are not kept as properties; only
 * groupRepository and moshi are.
 */
class LoginViewModel(application: Application, val groupRepository: GroupRepository, loginRepository: LoginRepository, val moshi: Moshi) : ViewModel() {

    val loadingLiveData = SingleLiveEvent<Boolean>()
    val booleanResultLiveData = SingleLiveEvent<Boolean>()
    val dataLiveData = SingleLiveEvent<GroupPolicy>()
    val errorMessageLiveData = SingleLiveEvent<String>()
    val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

}
