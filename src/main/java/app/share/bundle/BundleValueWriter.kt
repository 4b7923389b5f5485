package app.share.bundle

import org.json.JSONArray
import org.json.JSONObject

// kind 0 writes the value as is, kind 1 writes a string array as a JSONArray, any other kind is rejected
class BundleValueWriter(val kind: Int) {
    fun write(json: JSONObject, key: String, value: Any?) {
        when (kind) {
            0 -> json.put(key, value)
            1 -> {
                val array = JSONArray()
                // The cast assumes kind 1 is only paired with String arrays; any other value
                // passed here throws ClassCastException.
                for (obj in value as Array<String>) {
                    array.put(obj)
                }
                json.put(key, array)
            }
            else -> throw IllegalArgumentException("JSONArray's are not supported in bundles.")
        }
    }
}
