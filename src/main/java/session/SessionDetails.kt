/*
 * Holds one session id, with data-class equality and hashing by that id.
 */
package session

data class SessionDetails(val sessionId: String)
