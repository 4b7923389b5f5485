/*
 * Serves as the base for Rx observers of network calls: each emitted item becomes an onSuccess
 * call, and each error becomes a NetError handed to onNetError. onError logs to Crashlytics first,
 * then chooses the message from the exception type and HTTP status. Subclasses only implement the
 * two abstract callbacks, because onNext, onComplete and onError are final.
 */
package app.ui.helpers

import com.jallarel.app.model.source.local.entity.ErrorType
import com.jallarel.app.model.source.local.entity.NetError
import com.jallarel.app.utils.RetrofitCallbackWrapper.ResponseCodes

import observers.ResultObserver

import com.squareup.moshi.Moshi

import retrofit2.HttpException

import java.io.IOException
import java.net.SocketTimeoutException

import com.google.firebase.crashlytics.FirebaseCrashlytics

/*
* Base observer for Retrofit calls: results go to onSuccess, failures are logged and
* mapped to a NetError that is passed to onNetError.
* */
abstract class NetErrorObserver(val moshi:Moshi) : ResultObserver<Any>(0){

    abstract fun onNetError(error:NetError)

    abstract override fun onSuccess(data:Any)

    final override fun onNext(data:Any){
        onSuccess(data)
    }

    final override fun onComplete(){

    }

    final override fun onError(exception:Throwable){
        // The cast throws for non-HTTP errors, so only HTTP failures get the extra response log
        // line.
        try{
            val message="An http exception occurred in ${(exception as HttpException).response()}"
            FirebaseCrashlytics.getInstance().log(message)
        }catch(e:Exception){
            // not an HttpException, nothing extra to log
        }
        FirebaseCrashlytics.getInstance().recordException(exception)
        if(exception is retrofit2.adapter.rxjava2.HttpException){
            var error:NetError?=null

            // For bad-request and bad-gateway codes, the server body is parsed as NetError JSON. A
            // missing body or a null parse hits the !! and falls back to a generic error that
            // carries the HTTP code.
            if(exception.code()==ResponseCodes.BAD_REQUEST.code || exception.code()==ResponseCodes.BAD_GATEWAY.code){
                val body=exception.response()?.errorBody()?.string()
                val adapter=moshi.adapter(NetError::class.java)
                error=try{
                    body?.let { adapter.fromJson(it) }!!
                }catch(e:Exception){
                    e.printStackTrace()
                    NetError(true,exception.code(),ErrorType.ERROR_TYPE_NORMAL.value,-1,"An error occurred")
                }
            }else if(exception.code()==ResponseCodes.NOT_FOUND.code){
                error=NetError(true,exception.code(),ErrorType.ERROR_TYPE_NORMAL.value,-1,"We are updating Marketly server to make it better for you. Kindly wait for a few minutes.")
            }else{
                error=NetError(true, exception.code(), ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred")
            }
            //send error here.
            onNetError(error)
        }else if( exception is SocketTimeoutException ){
            // Timeouts are checked before IOException because SocketTimeoutException is an
            // IOException subclass and would otherwise get the generic message; status 0 marks
            // errors with no HTTP response.
            onNetError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "Please check your internet connection!"))
            return
        }else if( exception is IOException ){
            exception.printStackTrace()
            onNetError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
            return
        }else{
            exception.printStackTrace()
            onNetError(NetError(true, 0, ErrorType.ERROR_TYPE_NORMAL.value, -1, "An error occurred"))
            return
        }
    }
}
