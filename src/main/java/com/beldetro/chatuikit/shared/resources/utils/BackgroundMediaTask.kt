/*
 * Runs one of three jobs on a worker thread, chosen by the mode each public constructor fixes.
 * Modes 0 and 1 pass a file, a path, a context and two strings to MediaUtils. Mode 2 fetches JSON
 * over HTTP and stores the string under the key id in a shared reference. The constructors pack
 * their arguments into six untyped slots in a set order, and run casts them back, so each slot's
 * meaning depends on the mode.
 */
package com.beldetro.chatuikit.shared.resources.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.collections.e_2
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Background task: modes 0 and 1 hand a file to MediaUtils; mode 2 reads the JSON at a URL,
 *  stores the value for the key id in `result`, then signals the waiting condition. */
class BackgroundMediaTask private constructor(
    val mode: Int,
    val target: Any,
    val text: String,
    val context: Any,
    val secondary: Any,
    val tertiary: Any,
) : Runnable {

    // Runs MediaUtils.processFile
    constructor(file: File, path: String, context: Context, name: String, type: String) :
        this(1, file, path, context, name, type)

    // Runs MediaUtils.processMedia
    constructor(path: String, name: String, context: Context, type: String, file: File) :
        this(0, file, path, context, name, type)

    // Looks up the value for `kid` in the JSON served at `openIdKeyUrl`
    constructor(
        openIdKeyUrl: URL,
        result: Ref.ObjectRef<String>,
        kid: String,
        lock: ReentrantLock,
        condition: Condition
    ) : this(2, condition, kid, lock, openIdKeyUrl, result)

    /**
     * Modes 0 and 1 take the same slots (file in target, path in text, name in secondary, type in
     * tertiary) and differ only in the MediaUtils method called.
     */
    override fun run() {
        when (mode) {
            0 -> MediaUtils.processMedia(
                context as Context,
                text,
                secondary as String,
                tertiary as String,
                target as File
            )

            1 -> MediaUtils.processFile(
                context as Context,
                text,
                secondary as String,
                tertiary as String,
                target as File
            )

            else -> {
                // Mode 2 slot layout: condition in target, kid in text, lock in context, URL in
                // secondary, result in tertiary.
                val condition = target as Condition
                val openIdKeyUrl = secondary as URL
                val result = tertiary as Ref.ObjectRef<String>
                val kid = text
                val lock = context as ReentrantLock

                val httpurlConnection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    val response = httpurlConnection.inputStream.bufferedReader().readText()
                    httpurlConnection.inputStream.close()
                    // A missing key does not throw, because optString returns a default instead.
                    result.element = JSONObject(response).optString("$kid")
                } catch (exception: java.lang.Exception) {
                    // Network and parse errors are only logged, and result keeps whatever value it
                    // already held.
                    Log.d(
                        e_2::class.java.getName(),
                        exception.message ?: "Error getting public key"
                    )
                } finally {
                    // The finally block disconnects and signals even when the fetch failed, so a
                    // thread waiting on the condition is woken either way.
                    httpurlConnection.disconnect()
                    // Condition.signal must be called while holding its ReentrantLock, or it
                    // throws IllegalMonitorStateException.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
