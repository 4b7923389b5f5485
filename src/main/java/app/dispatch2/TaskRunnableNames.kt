package app.dispatch2

import android.content.Intent
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.google.firebase.messaging.EnhancedIntentService
import com.jallarel.app.view.order.TrackingView

/* The names under which TaskRunnable's cases read the tracking screen and the library types. */

/** The tracking page is being followed once it has loaded. */
val TrackingView.isTracking: Boolean get() = isLoaded

val FacebookServiceException.p: FacebookRequestError get() = requestError

val FacebookRequestError.r: String? get() = errorType

fun FacebookRequestError.a(): String? = errorMessage

val FacebookRequestError.p: Int get() = errorCode

/** Handles [intent] on the service's worker. */
fun EnhancedIntentService.c(intent: Intent?) = handleIntent(intent!!)
