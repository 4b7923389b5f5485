/*
 * Pairs a coroutine Mutex with an optional, replaceable Subscriber that starts as null.
 */
package session

import app.model.Subscriber
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
