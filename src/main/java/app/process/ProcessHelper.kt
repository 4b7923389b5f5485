/*
 * Builds ProcessInfo records through a CategoryItemBinding builder and wraps log calls under the
 * "FirebaseCrashlytics" tag. getSameUidProcesses asks ActivityManager for running processes and
 * keeps those sharing this app's uid. The log helpers each go through isLoggable first.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import app.binding.parts.CategoryItemBinding
import report.ProcessInfo

object ProcessHelper {

  @JvmStatic
  fun createInfo(processName: String, pid: Int, importance: Int = 0): ProcessInfo =
    CategoryItemBinding().run {
      this.processName = processName
      this.pid = pid
      isDefault = false
      this.importance = importance
      build()
    }

  @JvmStatic
  fun getSameUidProcesses(context: Context): ArrayList<ProcessInfo> {

    val uid = context.applicationInfo.uid
    val packageName = context.applicationInfo.processName

    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager

    // A missing ActivityManager or a null process list gives an empty result instead of failing.
    val ownProcesses = (activityManager?.runningAppProcesses ?: listOf()).toMutableList()
      .filter { process -> process.uid == uid }

    val mappedProcesses = ownProcesses.map {
      CategoryItemBinding().run {
        // A process with no name aborts the whole call with NullPointerException.
        processName = it.processName ?: throw NullPointerException("Null processName")
        pid = it.pid
        importance = it.importance
        // Marks the process whose name equals the application's own process name.
        isDefault = it.processName == packageName

        build()
      }
    }

    return mappedProcesses as ArrayList<ProcessInfo>
  }

  /**
   * Messages from [Log.INFO] up are always logged; lower priorities only when
   * [Log.isLoggable] allows them for the Crashlytics tag.
   *
   * @param priority
   * @return true if a message of this priority should be logged and false otherwise
   */
  fun isLoggable(priority: Int): Boolean {
    return Log.INFO <= priority || Log.isLoggable("FirebaseCrashlytics", priority)
  }

  fun logDebug(msg: String) {
    if (isLoggable(Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", msg)
    }
  }

  fun logVerbose(msg: String) {
    if (isLoggable(Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", msg)
    }
  }

  /**
   * Warnings pass isLoggable at any setting, because WARN is at or above INFO.
   */
  fun logWarning(msg: String, th: Exception?) {
    if (isLoggable(Log.WARN)) {
      Log.w("FirebaseCrashlytics", msg, th)
    }
  }
}
