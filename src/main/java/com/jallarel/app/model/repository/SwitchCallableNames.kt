package com.jallarel.app.model.repository

import android.content.Context
import com.facebook.internal.LockOnGetVariable
import com.google.firebase.messaging.ServiceStarter
import java.util.concurrent.CountDownLatch

// SwitchCallable's names for the private members of two library classes that it fills and reads the way
// the libraries' own code does; they are reached by reflection.

private fun LockOnGetVariable<*>.field(name: String) =
    LockOnGetVariable::class.java.getDeclaredField(name).apply { isAccessible = true }

// LockOnGetVariable's value
var LockOnGetVariable<Any?>.a: Any?
    get() = field("storedValue").get(this)
    set(value) = field("storedValue").set(this, value)

// LockOnGetVariable's latch, counted down once the value is set
val LockOnGetVariable<Any?>.b: CountDownLatch?
    get() = field("initLatch").get(this) as CountDownLatch?

private fun starterField(name: String) = ServiceStarter::class.java.getDeclaredField(name).apply { isAccessible = true }

// ServiceStarter's queue of messaging events
val ServiceStarter.r: Any? get() = starterField("messagingEvents").get(this)

// ServiceStarter's resolved FirebaseMessagingService class name
var ServiceStarter.c: Any?
    get() = starterField("firebaseMessagingServiceClassName").get(this)
    set(value) = starterField("firebaseMessagingServiceClassName").set(this, value)

// ServiceStarter.hasWakeLockPermission(context)
fun ServiceStarter.h(context: Context): Boolean =
    ServiceStarter::class.java.getDeclaredMethod("hasWakeLockPermission", Context::class.java)
        .apply { isAccessible = true }.invoke(this, context) as Boolean
