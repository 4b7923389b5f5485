/*
 * Holds the profile screen's state as LiveData and starts the gallery picker for a new picture
 * once storage permission is granted. updateLogo builds a permission request that depends on the
 * Android version. It then subscribes a no-op observer, which launches the picker on a grant, and
 * keeps that observer in disposables so onCleared can cancel it.
 */
package com.jallarel.app.view.profile

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import android.Manifest
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.User
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import com.squareup.moshi.Moshi
import com.tbruyelle.rxpermissions2.RxPermissions

class ProfileViewModel(
        val app: Application,
        val loginRepository: LoginRepository,
        val moshi: Moshi
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val user = MutableLiveData<User>()
    val errorMessage = MutableLiveData<String>()
    val updateSuccess = MutableLiveData<Boolean>()
    val disposables = CompositeDisposable()
    val selectedImageUri = MutableLiveData<Uri>()

    fun updateLogo(rxPermissions: RxPermissions, context: Context) {
        // On Android 10 (Q) and later only read access is requested; on older versions read and
        // write are requested together. RxPermissions emits true only when every requested
        // permission is granted.
        val permissionResults = Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                .flatMap({ isScopedStorage: Boolean ->
                    if (isScopedStorage) {
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                    } else
                        rxPermissions.request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                }, Int.MAX_VALUE)

        // context must be a FragmentActivity, or this cast throws ClassCastException.
        val activity = context as FragmentActivity
        val onPermissionResult = Consumer { granted: Boolean ->
            if (granted) {
                ImagePicker.with(activity)
                        .galleryOnly()
                        .compress(512)
                        .maxResultSize(1080, 1080)
                        .start()
            } else {
                // Throwing inside doOnNext turns a denial into onError, which the observer's error
                // consumer ignores.
                throw Throwable("No permission")
            }
        }

        // All of its consumers are empty; the observer serves only to subscribe and to be
        // disposable.
        val observer = LambdaObserver<Boolean>(
                Consumer { _: Boolean -> },
                Consumer { _: Throwable -> },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
        )

        // Subscribes with the permission handler attached
        permissionResults.doOnNext(onPermissionResult).subscribe(observer)

        disposables.add(observer)


    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the held observer, so a pending permission request no longer runs the picker
        // through this view model.
        disposables.dispose()
    }

}
