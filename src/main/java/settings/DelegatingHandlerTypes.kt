package settings

import time.Clock

/*
 * Library-internal types that DelegatingHandler names from this package (SettingsData, SettingsTransform, DefaultSettingsTransform); see DelegatingHandlerGlue.kt.
 */

interface SettingsData

interface SettingsTransform {
    fun parse(clock: Clock, json: org.json.JSONObject): SettingsData
}

/** Reads no settings: the defaults stand. */
class DefaultSettingsTransform : SettingsTransform {
    override fun parse(clock: Clock, json: org.json.JSONObject): SettingsData = object : SettingsData {}
}
