package x6

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.ServiceStarter

// The names that SwitchCallable gives Firebase Messaging's ServiceStarter (p_2) and WakeLockHolder (x_2).
// The members it uses are package-private in the library, so they are reached by reflection.

object p_2 {
    // ServiceStarter.getInstance()
    fun c(): ServiceStarter =
        ServiceStarter::class.java.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null) as ServiceStarter
}

object x_2 {
    // WakeLockHolder.startWakefulService(context, intent)
    fun c(context: Context, intent: Intent): ComponentName? =
        Class.forName("com.google.firebase.messaging.WakeLockHolder")
            .getDeclaredMethod("startWakefulService", Context::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(null, context, intent) as ComponentName?
}
