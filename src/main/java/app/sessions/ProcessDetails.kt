/*
 * Describes one process by name, pid, importance value and default-process flag.
 */
package app.sessions

data class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
