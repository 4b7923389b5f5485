/*
 * Adds device headers to every outgoing request before passing it down the OkHttp chain: a
 * readable device model, the ANDROID_ID read through the module's application, a device id read
 * from MediaDrm, and a fixed version. The original request is left unchanged; a new one is built
 * from it, logged at debug level and sent.
 */
package app.network

import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.util.Log
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class RequestInterceptor(private val contextHolder: NetworkModule) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val original: Request = chain.request()
        // Example: manufacturer motorola with model motorola one gives Motorola one, since the
        // model already names the maker, while samsung with SM-G960F gives Samsung_SM-G960F.
        // addHeader appends, so a request that already carries one of these names ends up with two
        // values.
        val builder = original.newBuilder().addHeader(
            "deviceModel", if (Build.MODEL.lowercase(Locale.ROOT)
                    .contains(Build.MANUFACTURER.lowercase(Locale.ROOT))
            ) NetworkModule.capitalize(Build.MODEL) else NetworkModule.capitalize(
                    Build.MANUFACTURER
                ) + "_" + Build.MODEL
        ).addHeader(
            "androidId", Settings.Secure.getString(
                contextHolder.app.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        )
        // DRM scheme UUID whose unique device id is sent as "deviceId"
        val drmUuid = UUID(-1301668207276963122L, -6645017420763422227L)
        // Any exception from creating the MediaDrm or reading the property yields null, which is
        // sent below as an empty deviceId. The finally block releases the MediaDrm even when the
        // read fails.
        val deviceId: String? = try {
            val mediaDrm = MediaDrm(drmUuid)
            try {
                Arrays.toString(mediaDrm.getPropertyByteArray("deviceUniqueId"))
            } finally {
                mediaDrm.release()
            }
        } catch (e: Exception) {
            null
        }
        // Arrays.toString gives a form like [12, -3, 7], and removing the spaces leaves [12,-3,7].
        val newRequest = builder.addHeader("deviceId", deviceId?.replace(" ", "") ?: "")
            .addHeader("version", "749").build()
        Log.d("****Check", newRequest.toString())

        return chain.proceed(newRequest)
    }
}
