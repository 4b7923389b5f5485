/*
 * Bundles session identifiers, session index, event timestamp, a data-collection status object and
 * installation credentials.
 */
package app.sessions

import events.SmsRetrieverFailureListener

data class SessionInfo(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val eventTimestampUs: Long,
    val dataCollectionStatus: SmsRetrieverFailureListener,
    val firebaseInstallationId: String,
    val firebaseAuthenticationToken: String,
)
