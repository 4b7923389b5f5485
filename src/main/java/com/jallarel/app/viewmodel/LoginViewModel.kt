/*
 * Backs the login screen. It checks phone and name, asks LoginRepository to send an OTP, reads the
 * stored login state, and reports each outcome through LiveData the screen observes. Repository
 * calls run on the Rx IO scheduler and are delivered on the main thread to observer classes that
 * are given this view model, so those classes set the results. Every subscription goes into
 * compositeDisposable, which onCleared disposes. It also keeps the install referrer and the ids
 * carried by a stored ads link.
 */
package com.jallarel.app.viewmodel

import android.app.Application
import android.net.Uri
import android.os.DeadObjectException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks.FetchUserCallback
import app.callbacks.LoginStateObserver
import com.android.installreferrer.api.InstallReferrerClient
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.GroupAndCatalogId
import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import util.formatPhoneNumber

class LoginViewModel(
    app: Application,
    val loginRepository: LoginRepository,
    val moshi: Moshi,
    val prefs: Prefs
) : ViewModel() {

    /**
     * Created on first access; onCleared reads it, so it is created then even if no request was
     * ever made.
     */
    val compositeDisposable by lazy {
        CompositeDisposable()
    }

    val referrerClient = InstallReferrerClient.newBuilder(app).build()

    val campaignSource by lazy {
        MutableLiveData<String>()
    }

    val loginError by lazy {
        MutableLiveData<String>()
    }

    val loginLoader by lazy {
        MutableLiveData<Boolean>()
    }

    val loginSuccessful by lazy {
        MutableLiveData<Boolean>()
    }

    val isLoggedIn by lazy{
        MutableLiveData<LoginRepository.LoginStates>()
    }

    val showOtpScreen by lazy {
        MutableLiveData<Boolean>()
    }

    val userTypeResponse by lazy {
        MutableLiveData<Boolean>()
    }


    /** Set before the visitor goes to sign-up from a connect button, so the group is joined afterwards. */
    fun setGroupJoinEnabled(enabled: Boolean) = prefs.writeBool(enabled, "com.jallarel.app.is_group_join_enabled")

    fun checkLoginStatus(){
        compositeDisposable.add(loginRepository.isLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(LoginStateObserver(this)))
    }

    /**
     * campaignSource gets a value on each handled path: the referrer text when responseCode is OK,
     * otherwise empty, also when the referrer service has died (DeadObjectException). Only the OK
     * path writes INSTALL_REFERRER to prefs.
     */
    fun storeInstallReferrer(responseCode: Int) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                // This uses setValue, so the call must come on the main thread.
                campaignSource.value = referrerClient.installReferrer.installReferrer
                prefs.writeStr(campaignSource.value, LoginRepository.INSTALL_REFERRER)
            }
            else {
                campaignSource.value = ""
            }

        } catch (e: DeadObjectException) {
            e.printStackTrace()
            campaignSource.value = ""
        }
    }

    fun submitLogin(phone: String, name: String){
        // Phone length is checked on the raw input before formatting, and a name needs at least
        // three characters, so "Al" is rejected. Each rejection posts an error and clears the
        // loader without sending any request.
        if(phone.length<10){
            loginError.postValue("Please provide valid phone number")
            loginLoader.postValue(false)
            return
        }
        val formattedPhone = formatPhoneNumber(phone)
        if(name.length<=2){
            loginError.postValue("Please provide your full name")
            loginLoader.postValue(false)
            return
        }
        loginLoader.postValue(true)
        // The OTP screen is requested before sendOTP is even subscribed, so it opens while the
        // request is still pending; FetchUserCallback handles the reply.
        showOtpScreen.postValue(true)
        loginLoader.postValue(true)
        compositeDisposable.add(loginRepository.sendOTP(formattedPhone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(FetchUserCallback(this, moshi, 1)))
    }

    /**
     * A stored link whose query has groupId=12 and no catalogId gives GroupAndCatalogId(12, -1),
     * where -1 marks a missing id. Null comes back when no link is stored or neither id is
     * present.
     */
    fun getReferralGroupAndCatalog(): GroupAndCatalogId?{
        val facebookInboundStr = loginRepository.prefs.getAsString(LoginRepository.FACEBOOK_ADS_INBOUND) ?: ""
        return if(facebookInboundStr.isNotEmpty()){
            val facebookInbound = Uri.parse(facebookInboundStr)
            var groupId = facebookInbound.getQueryParameter("groupId") ?: ""
            var catalogId = facebookInbound.getQueryParameter("catalogId") ?: ""
            if(groupId.isNotEmpty() && catalogId.isNotEmpty())
                return GroupAndCatalogId(groupId.toInt(), catalogId.toInt())
            else if(groupId.isNotEmpty())
                return GroupAndCatalogId(groupId.toInt(), -1)
            else if(catalogId.isNotEmpty())
                return GroupAndCatalogId(-1, catalogId.toInt())
            else null
        } else null
    }

    fun getUserId() = prefs.getAsInteger("com.jallarel.app.user_id")

    override fun onCleared() {
        this.compositeDisposable.dispose()
    }
}
