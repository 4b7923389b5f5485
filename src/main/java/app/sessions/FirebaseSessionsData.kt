/*
 * Carries a single session identifier that may be null.
 */
package app.sessions

data class FirebaseSessionsData(
    val sessionId: String?,
)
