package com.jallarel.app.viewmodel.group

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.LoginRepository
import com.squareup.moshi.Moshi
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import picker.ImagePickerHelper
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * loginRepository is a plain constructor parameter rather than a property, so only construction
 * can use it.
 */
class CreateGroupViewModel(private val app: Application, val groupRepository: GroupRepository, loginRepository: LoginRepository, val moshi: Moshi) : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<String?>()
    val successState = MutableLiveData<Uri?>()
    val uriState = MutableLiveData<String?>()
    val logoState = MutableLiveData<Boolean>()
    val actionState = MutableLiveData<String>()
    val compositeDisposable = CompositeDisposable()

    /**
     * Before Android 10 this asks for storage permission. A grant raises loadingState and opens the picker. A
     * denial shows a toast when a context is given and is otherwise silent. Errors are only
     * logged.
     */
    fun updateLogo(rxPermissions: RxPermissions, context: Context?, picker: ImagePickerHelper) {
        //first check permission, storage access needs no request from Android 10 on
        Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .flatMap { if (it) Observable.just(true) else rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE) }
                .doOnNext { granted ->
                    if (granted) loadingState.value = true
                    else context?.let { Toast.makeText(it, "Storage permission denied", Toast.LENGTH_SHORT).show() }
                }
                .doOnNext { granted -> if (granted) picker.start(this) }
                .subscribe({ }, { Timber.e(it) })
                .also { compositeDisposable.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels a permission request still pending, so no result reaches LiveData
        // after the ViewModel is cleared.
        compositeDisposable.dispose()
    }
}
