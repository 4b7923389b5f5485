/*
 * Turns camera effect arguments into a JSONObject, choosing a writer by each value's exact runtime
 * class; strings and string arrays are written, while JSONArray values and unmapped classes throw.
 */
package app.share.bundle

import com.facebook.share.model.CameraEffectArguments
import org.json.JSONArray
import org.json.JSONObject

object CameraEffectJsonConverter {
    val writers = hashMapOf(
        String::class.java to BundleValueWriter(0),
        Array<String>::class.java to BundleValueWriter(1),
        JSONArray::class.java to BundleValueWriter(2)
    )

    fun toJson(arguments: CameraEffectArguments?): JSONObject? {
        if (arguments == null) return null
        val json = JSONObject()
        for (key in arguments.keySet()) {
            // Null values are skipped, so their keys do not appear in the result.
            val value = arguments.get(key) ?: continue
            val writer = writers[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: ${value.javaClass}")
            writer.write(json, key, value)
        }
        return json
    }
}
