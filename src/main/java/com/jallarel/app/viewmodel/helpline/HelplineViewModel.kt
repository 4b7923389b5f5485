/*
 * Runs helpline requests through HelplineRepository on the IO scheduler, handles their results on
 * the main thread, and exposes loading state, results, errors and picked image URIs as LiveData.
 * Each request posts loading as true, and its callback posts it as false before setting either a
 * result field or netError. Result and error fields are set and then null is posted, so observers
 * get the value and afterwards null. Every subscription joins one CompositeDisposable that
 * onCleared disposes. Image picking first requests permissions, then posts the chosen URI to one
 * of three slots.
 */
package com.jallarel.app.viewmodel.helpline

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.LoadOpenAbusesCallback
import com.jallarel.app.R
import com.jallarel.app.model.repository.HelplineRepository
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BooleanWTwoMessage
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.utils.RetrofitCallbackWrapper
import com.squareup.moshi.Moshi
import com.tbruyelle.rxpermissions2.RxPermissions
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.type.MediaType
import java.io.File
import java.lang.ref.WeakReference
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class HelplineViewModel(
    val app: Application,
    val moshi: Moshi,
    val helplineRepository: HelplineRepository
) : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val netError = MutableLiveData<NetError>()
    val submitResult = MutableLiveData<BooleanWTwoMessage>()
    val booleanResult = MutableLiveData<SingleBooleanValue>()
    val abuseCount = MutableLiveData<GroupUserCount>()

    /**
     * firstImage, secondImage and thirdImage are filled only by updateImage, chosen by its
     * imageNum of 1, 2 or 3.
     */
    val firstImage = MutableLiveData<Uri>()
    val secondImage = MutableLiveData<Uri>()
    val thirdImage = MutableLiveData<Uri>()
    val openAbuses = MutableLiveData<List<UserAbuse>>()
    val statusMessage = MutableLiveData<String>()

    private val disposables = CompositeDisposable()

    fun submitHelpline(helplineId: Int, userText: String, typeId: Int, files: ArrayList<File>) {
        loading.postValue(true)

        val callback = object : RetrofitCallbackWrapper<Any>(moshi) {
            // The unchecked cast lets the following lines read response.data as BooleanWTwoMessage
            // through a smart cast.
            override fun onSuccess(response: Any) {
                (response as BaseEntity<BooleanWTwoMessage>)
                loading.postValue(false)
                // Deliver the result, then clear it so it is not delivered again
                submitResult.value = response.data
                submitResult.postValue(null)
            }

            override fun onError(error: NetError) {
                loading.postValue(false)
                // Same set-then-clear pattern as the result, so an error is reported once rather
                // than kept as the current state.
                netError.value = error
                netError.postValue(null)
            }
        }
        helplineRepository
            .submitHelpline(helplineId, userText, typeId, files)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        // The callback is both the observer and a disposable, so adding it lets onCleared cancel a
        // request still in flight.
        disposables.add(callback)
    }

    fun loadAbuseCount(userId: Int) {
        loading.postValue(true)

        val callback = object : RetrofitCallbackWrapper<Any>(moshi) {
            override fun onSuccess(response: Any) {
                (response as BaseEntity<GroupUserCount>)
                loading.postValue(false)
                // Same set-then-clear pattern as in submitHelpline, here with the GroupUserCount.
                abuseCount.value = response.data
                abuseCount.postValue(null)
            }

            override fun onError(error: NetError) {
                loading.postValue(false)
                netError.value = error
                netError.postValue(null)
            }
        }
        helplineRepository
            .getAbuseCount(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    fun loadOpenAbuses() {
        loading.postValue(true)

        // The callback is given this view model and moshi, and handles the open-abuses response.
        val callback = LoadOpenAbusesCallback(this, moshi)
        helplineRepository
            .getOpenAbuses(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
        disposables.add(callback)
    }

    /**
     * imageNum picks the target slot; for example 2 posts to secondImage, while any value other
     * than 1, 2 or 3 still opens the picker but posts nothing.
     */
    fun updateImage(requestPermission: RxPermissions, imageNum: Int, context: Context) {
        disposables.add(
            Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    .flatMap {
                        // From Android 10 on only read access to storage is requested
                        if (it)
                            requestPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        else
                            requestPermission
                                .request(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                    }
            .subscribe { granted: Boolean ->
                if (granted) {
                    TedImagePicker.Builder(WeakReference(context))
                        .mediaType(MediaType.IMAGE)
                        .title(app.getString(R.string.app_name))
                        .start { uri ->
                            when (imageNum) {
                                // postValue is used because the picker callback's thread is not
                                // tied to the main-thread scheduler used above.
                                1 -> firstImage.postValue(uri)
                                2 -> secondImage.postValue(uri)
                                3 -> thirdImage.postValue(uri)
                            }
                        }
                }
            }
        )
    }

    override fun onCleared() {
        // Disposing cancels every pending request and permission subscription that was added.
        disposables.dispose()
    }
}
