/*
 * Watches sensor readings for a shake and, when codeless setup is enabled in both the launcher's
 * settings and FacebookSdk, queues a one-time session check on the Facebook SDK executor. Each
 * nested stage reports failures to CrashGuard under its own key (this detector, the
 * CodelessManager class, the manager instance) and skips its work once that key is marked crashed.
 * Readings do nothing until sensorConfig is set.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.codeless.CodelessSettings
import app.safety.CrashGuard
import app.tasks.ActivityLauncher
import com.facebook.FacebookSdk
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var sensorConfig: ActivityLauncher? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashGuard.isCrashed(this)) {
            return
        }
        try {
            val launcher = sensorConfig ?: return
            // Dividing each axis by Earth gravity gives g units, so a resting device reads about
            // 1; the 2.3 threshold needs more than twice that, e.g. axes of 2, 1 and 0.5 give
            // about 2.29 and do not trigger.
            val x = (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble()
            val y = (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble()
            val z = (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble()

            val gForce = sqrt(x * x + y * y + z * z)
            if (gForce > 2.3) {
                val appId = launcher.appId as String
                if (CrashGuard.isCrashed(CodelessManager::class.java)) {
                    return
                }
                val codelessSettings = launcher.settings as CodelessSettings?
                try {
                    val codelessEnabled = codelessSettings != null && codelessSettings.codelessEnabled
                    val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
                    if (!codelessEnabled || !codelessSetupEnabled) {
                        return
                    }
                    val manager = CodelessManager.instance
                    val managerCrashed = CrashGuard.isCrashed(manager)
                    try {
                        // Start the session check only once
                        if (!managerCrashed && !CodelessManager.sessionCheckStarted) {
                            CodelessManager.sessionCheckStarted = true
                            FacebookSdk.getExecutor().execute(ConversationItemClickListener(appId, 0))
                        }
                    } catch (th: Throwable) {
                        CrashGuard.reportCrash(manager, th)
                    }
                } catch (th: Throwable) {
                    CrashGuard.reportCrash(CodelessManager::class.java, th)
                }
            }
        } catch (th: Throwable) {
            CrashGuard.reportCrash(this, th)
        }
    }
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (!CrashGuard.isCrashed(this)) {
        }
    }

}
