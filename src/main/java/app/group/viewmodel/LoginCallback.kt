/*
 * Receives one login-side result and feeds LoginViewModel's SingleLiveEvent fields. Variant 0
 * publishes a GroupPolicy to dataLiveData; any other variant publishes the Boolean inside a
 * SingleBooleanValue to booleanResultLiveData. onError records the failure, maps it to a NetError
 * by exception type and HTTP code, and hands it to showError. showError then ends loading and
 * posts the message.
 */
package app.group.viewmodel

import io.reactivex.observers.DisposableSingleObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.group.GroupPolicy
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.utils.SingleRetrofitCallbackWrapper
import com.squareup.moshi.Moshi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.adapter.rxjava2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

class LoginCallback(val loginViewModel: LoginViewModel, val moshi: Moshi, val variant: Int) : DisposableSingleObserver<Any>() {
    override fun onSuccess(any: Any) {
        when (variant) {
            0 -> {
                // The error flag is not checked here; data has to be a GroupPolicy, or the cast
                // throws.
                val entity = any as BaseEntity<*>
                loginViewModel.loadingLiveData.postValue(false)
                loginViewModel.dataLiveData.postValue(entity.data as GroupPolicy)
            }
            else -> {
                val singleValueEntity = any as BaseEntity<*>
                loginViewModel.loadingLiveData.postValue(false)
                // Only the Boolean is published, not its wrapper, and data has to be a
                // SingleBooleanValue.
                loginViewModel.booleanResultLiveData.postValue((singleValueEntity.data as SingleBooleanValue).value)
            }
        }
    }

    fun showError(netError: NetError) {
        when (variant) {
            0 -> {
                loginViewModel.loadingLiveData.postValue(false)
                loginViewModel.errorMessageLiveData.postValue(netError.message)
            }
            else -> {
                loginViewModel.loadingLiveData.postValue(false)
                loginViewModel.errorMessageLiveData.postValue(netError.message)
            }
        }
    }

    override fun onError(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        val netError: NetError
        if (e is HttpException) {
            // For these two codes the error body is parsed with Moshi's NetError adapter. A parse
            // failure, a missing body or a null result lands in the catch, which keeps the HTTP
            // code in a generic NetError.
            if (e.code() == SingleRetrofitCallbackWrapper.ResponseCodes.BAD_REQUEST.code || e.code() == SingleRetrofitCallbackWrapper.ResponseCodes.BAD_GATEWAY.code) {
                val response = e.response()?.errorBody()?.string()
                val adapter = moshi.adapter(NetError::class.java)
                netError = try {
                    adapter.fromJson(response)!!
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    NetError(true, e.code(), ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                }
            } else {
                // NOT_FOUND gets its own wait message; every other status gets the generic one.
                netError = if (e.code() == SingleRetrofitCallbackWrapper.ResponseCodes.NOT_FOUND.code) {
                    NetError(
                        true,
                        e.code(),
                        ErrorType.ERROR_TYPE_NORMAL.value,
                        -1,
                        "We are updating ShopWave server to make it better for you. Kindly wait for a few minutes."
                    )
                } else {
                    NetError(true, e.code(), ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
                }
            }
            showError(netError)
        } else if (e is SocketTimeoutException) {
            // This is tested before IOException because a timeout is also an IOException; the code
            // is 0 since there is no HTTP status.
            netError = NetError(
                true,
                0,
                ErrorType.ERROR_TYPE_NORMAL.value,
                -1,
                "Please check your internet connection!"
            )
            showError(netError)
        } else if (e is IOException) {
            e.printStackTrace()
            netError = NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
            showError(netError)
        } else {
            e.printStackTrace()
            netError = NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
            showError(netError)
        }
    }
}
