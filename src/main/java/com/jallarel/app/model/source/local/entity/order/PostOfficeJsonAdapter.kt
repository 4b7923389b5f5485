/*
 * Converts PostOffice to and from JSON objects with Moshi. fromJson walks the keys and clears one
 * bit of a mask for each known key it finds. If all three keys were seen, it calls the plain
 * constructor. Otherwise it calls the Kotlin default-argument constructor, looked up by reflection
 * and cached, so that absent properties take their declared defaults. toJson always writes all
 * three keys, including null values.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostOfficeJsonAdapter(moshi: Moshi) : JsonAdapter<PostOffice>() {
    /**
     * The position of a name in this list is the number that selectName returns, and that number
     * picks the branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Block", "State")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Caches the reflected constructor after first use. Concurrent first calls may each look it
     * up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<PostOffice>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostOffice)"
    }

    override fun fromJson(reader: JsonReader): PostOffice {
        var name: String? = null
        var block: String? = null
        var state: String? = null
        // each cleared bit marks a property that was present in the JSON
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    block = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Each of the three keys clears one low bit, so 0xfffffff8 means all three were present.
        // With only "Name" present, the mask ends as 0xfffffffe and the else branch runs.
        if (mask == 0xfffffff8.toInt()) {
            return PostOffice(
                    name = name,
                    block = block,
                    state = state
            )
        } else {
            val localConstructor: Constructor<PostOffice> = this.constructorRef ?:
            PostOffice::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(name, block, state, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostOffice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("Block")
        nullableStringAdapter.toJson(writer, value_.block)
        writer.name("State")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
