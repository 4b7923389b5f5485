package app.dispatch2

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import events.EventCollector

/*
 * The library-internal types that TaskRunnable's cases name (the player's analytics queue, the
 * work scheduler's processor, the emoji font loader, the login handlers, the HTTP call relay).
 * Nothing hands a TaskRunnable to those libraries, so each type only declares the members that the
 * cases read, and each class only does what the case asks of it.
 */

interface ChatSession {
    fun currentState(): Any?
}

interface EventHost {
    val eventCollector: EventCollector
}

interface EventComponent {
    val host: EventHost
}

interface CollectionSizeAdapter {
    val component: EventComponent
}

/** A login handler that exchanges the code (j) and then completes (p). */
abstract class CustomTabLoginMethodHandler {
    abstract fun j(request: LoginClient.Request, values: Bundle): Bundle
    abstract fun p(request: LoginClient.Request, values: Bundle?, error: FacebookException?)
}

/** A login handler that exchanges the code (j), then reports success (q) or an error (p). */
abstract class NativeAppLoginMethodHandler {
    abstract fun j(request: LoginClient.Request, extras: Bundle): Bundle
    abstract fun q(request: LoginClient.Request, extras: Bundle)
    abstract fun p(request: LoginClient.Request, error: String?, message: String?, code: String?)
}

interface WorkConfig {
    val id: Any?
}

interface WorkSpec {
    val config: WorkConfig
}

interface ExecutionListener {
    fun onExecuted(config: WorkConfig, needsReschedule: Boolean)
}

interface FontLoaderSource {
    val loader: Any?
}
