package support

import settings.SettingsData
import settings.SettingsTransform
import time.Clock

/*
 * Library-internal types that DelegatingHandler names from this package (SettingsV3Transform); see DelegatingHandlerGlue.kt.
 */

/** Reads version [version] of the settings. */
class SettingsV3Transform(val version: Int) : SettingsTransform {
    override fun parse(clock: Clock, json: org.json.JSONObject): SettingsData = object : SettingsData {}
}
