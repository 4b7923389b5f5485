package app.facebook.internal

import java.security.MessageDigest

/*
 * Library-internal types that TaskDispatcher names from this package (JsonListUtils, TaskNode, selectedProductIndex); see TaskDispatcherGlue.kt.
 */

object JsonListUtils {
    /** The hex digest of [bytes] under [algorithm], or null when the algorithm is unknown. */
    fun computeHash(algorithm: String, bytes: ByteArray): String? = try {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}

interface TaskNode {
    val task: Any?
}

/** The queue of pending task nodes. */
interface selectedProductIndex {
    fun remove(node: TaskNode): Boolean
}
