/*
 * Puts several unrelated units of work behind one Callable so that an integer picks the work. Kind
 * 0 deletes a cart row through a repository's DAO. Kinds 1 to 3 run work through a
 * LockOnGetVariable, a Computable or a java.util.function.Function. Any other kind delivers an
 * Intent to a service in the app's own package. Each branch casts target and argument to the types
 * it needs, so a mismatched pair fails with ClassCastException only when call() runs. The delivery
 * branch queues the intent, settles a service class name under a lock, starts the service and
 * returns a numeric status.
 */
package com.jallarel.app.model.repository

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Log
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.facebook.internal.LockOnGetVariable
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.function.Function
import org.apache.commons.lang3.concurrent.Computable
import org.apache.commons.lang3.concurrent.Memoizer
import x6.p_2
import x6.x_2

// Callable whose work is picked by [kind], applied to [target] and [argument].
class SwitchCallable(val kind: Int, val target: Any?, val argument: Any?) : Callable<Any?> {

    override fun call(): Any? {
        when (kind){
            0->{
                // This is the same DAO delete that removeCartProductFromDb defers into a Single.
                return (target as ShoppingCartRepository).shoppingCartDao.delete(argument as ShoppingCart)
            }
            1->{
                val lock = target as LockOnGetVariable<Any?>
                val latch = lock.b
                val callable = argument as Callable<*>
                // The finally block counts down the latch whether or not the callable succeeds. An
                // exception from the callable still propagates out of call(), and the lock's field
                // is then left unset.
                try {
                    lock.a = callable.call()
                } finally {
                    latch?.countDown()
                }
                // On success the result can be reached only through the lock object, and this
                // branch returns null.
                return null
            }
            2->{
                @Suppress("UNCHECKED_CAST")
                return (target as Computable<Any?, Any?>).compute(argument)
            }
            3->{
                @Suppress("UNCHECKED_CAST")
                return (target as Function<Any?, Any?>).apply(argument)
            }
            else->{
                val context = target as Context
                val intent = argument as Intent
                val messagingPHelper = p_2.c()
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                @Suppress("UNCHECKED_CAST")
                (messagingPHelper.r as ArrayDeque<Any?>).offer(intent);
                val putExtra = Intent("com.google.firebase.MESSAGING_EVENT")
                // The started intent carries the MESSAGING_EVENT action limited to this app's
                // package, so resolveService only considers services of this app.
                putExtra.`package` = context.packageName
                var classNameVal:String? = null
                var error: Int=-1
                // The stored class name is read, and set when missing, under the helper's monitor,
                // so concurrent calls do not resolve it at the same time. When a name is already
                // stored it is used as is and no lookup happens.
                synchronized(messagingPHelper) {
                    classNameVal = messagingPHelper.c as String?
                    if (messagingPHelper.c == null) {
                        var resolveInfo:ResolveInfo? = null
                        resolveInfo = context.packageManager.resolveService(putExtra, 0)
                        if ((resolveInfo == null) || (resolveInfo.serviceInfo == null)) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement"
                            )
                            classNameVal = null
                        } else {
                            val serviceInfo = resolveInfo.serviceInfo
                            // A service from another package, or one without a name, is not used.
                            // The name stays null and the intent is left with only the action and
                            // the package.
                            if ((serviceInfo == null) || ((context.packageName != serviceInfo.packageName) || (serviceInfo.name == null))) {
                                Log.e(
                                    "FirebaseMessaging",
                                    "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name
                                )
                                classNameVal = null
                            } else {
                                // A leading dot marks a name relative to the package. Package
                                // com.example with name .Svc stores com.example.Svc, and any other
                                // name is stored unchanged.
                                if (serviceInfo.name.startsWith(".")) {
                                    classNameVal =
                                        context.packageName.plus(serviceInfo.name)
                                        messagingPHelper.c = context.packageName.plus(serviceInfo.name)
                                } else {
                                    messagingPHelper.c = serviceInfo.name
                                    classNameVal = messagingPHelper.c as String?
                                }
                            }
                        }

                    }
                }
                // This reads the local copy taken inside the lock, not the stored field.
                if (classNameVal != null) {
                    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                        Log.d(
                            "FirebaseMessaging",
                            "Restricting intent to a specific service: $classNameVal"
                        )
                    }
                    putExtra.setClassName(context.packageName, classNameVal!!);
                }
                try {
                    val component: ComponentName?
                    if (messagingPHelper.h(context)) {
                        component = x_2.c(context, putExtra)
                    } else {
                        component = context.startService(putExtra)
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
                    }
                    // error starts at -1 and stays there when a component is returned. A null
                    // component gives 404.
                    if (component == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                        error = 404
                    }

                } catch (securityError: SecurityException) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", securityError)
                    error= 401
                } catch (stateError: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $stateError")
                    error = 402
                }
                return error

            }
        }
    }

}
