package json

import org.json.JSONObject

/*
 * Library-internal types that CallbackRunner names from this package (JsonListUtils); see CallbackRunnerGlue.kt.
 */

object JsonListUtils {
    fun toJson(map: Map<String, String>): String = JSONObject(map as Map<*, *>).toString()
}
