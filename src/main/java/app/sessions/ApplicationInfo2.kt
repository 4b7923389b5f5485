/*
 * Describes the app and device for session reporting, adding a fixed SDK version string and
 * production log environment to the constructor values.
 */
package app.sessions

import com.google.firebase.sessions.LogEnvironment

data class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidApplicationInfo,
) {
    /**
     * Body properties sit outside the constructor, so generated equals and copy skip them; with
     * equal values in every instance, equality is unaffected.
     */
    val sessionSdkVersion: String = "2.0.2"
    val logEnvironment: LogEnvironment = LogEnvironment.LOG_ENVIRONMENT_PROD

    // The constant properties take part in the hash and text form in declaration order.
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = result * 31 + deviceModel.hashCode()
        result = result * 31 + sessionSdkVersion.hashCode()
        result = result * 31 + osVersion.hashCode()
        result = result * 31 + logEnvironment.hashCode()
        result = result * 31 + androidAppInfo.hashCode()
        return result
    }

    override fun toString(): String =
        "ApplicationInfo(appId=" + appId + ", deviceModel=" + deviceModel + ", sessionSdkVersion=" + sessionSdkVersion +
            ", osVersion=" + osVersion + ", logEnvironment=" + logEnvironment + ", androidAppInfo=" + androidAppInfo + ")"
}
