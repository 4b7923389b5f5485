/*
 * Converts GroupFollowersList values to and from JSON objects with Moshi, using five keys. toJson
 * writes each property in a fixed key order through shared Int and String delegate adapters.
 * fromJson gathers values by key into nullable locals and then builds the object. When phoneNumber
 * was read, the primary constructor is called; otherwise a cached reflective constructor receives
 * a mask telling it to use the class's empty-string default. Any other absent key, or a JSON null
 * for any key, ends in an exception.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupFollowersListJsonAdapter(moshi: Moshi): JsonAdapter<GroupFollowersList>() {
    /**
     * Each name's index is the case number selectName returns in fromJson, so the list and the
     * branches must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "userName", "phoneNumber", "dpUrl", "joinDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")
    /**
     * Set by the first fromJson call without phoneNumber and reused afterwards; volatile so other
     * threads see the stored constructor, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupFollowersList>? = null
    /**
     * A null value throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GroupFollowersList?) {
        value?.let {
            writer.beginObject()
            writer.name("userId")
            intAdapter.toJson(writer, value.userId)
            writer.name("userName")
            stringAdapter.toJson(writer, value.userName)
            writer.name("phoneNumber")
            stringAdapter.toJson(writer, value.phoneNumber)
            writer.name("dpUrl")
            stringAdapter.toJson(writer, value.dpUrl)
            writer.name("joinDate")
            stringAdapter.toJson(writer, value.joinDate)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    }

    override fun fromJson(reader: JsonReader): GroupFollowersList {
        reader.beginObject()
        // Starts with all bits set; only bit 2 (value 4, the third parameter) is ever cleared, so
        // after the loop the mask is -1 or -5.
        var mask0 = -1
        var userId: Int? = null
        var userName: String? = null
        var phoneNumber: String? = null
        var dpUrl: String? = null
        var joinDate: String? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()){
            when(reader.selectName(options)) {
                -1 -> {
                    // unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)

                }
                1 ->{
                    userName= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("userName", "userName", reader)
                }
                // Worked example: -1 and -5 gives -5, so a JSON object containing "phoneNumber"
                // takes the direct-constructor path below.
                2 ->{
                    phoneNumber= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    // clears the bit of phoneNumber, which has a default value
                    mask0 = mask0 and -5
                }
                3 ->{
                    dpUrl= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
                }
                4 ->{
                    joinDate= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("joinDate", "joinDate", reader)

                }
            }
        }
        reader.endObject()
        // phoneNumber was read on this path, so the cast holds, while the other four properties
        // still throw missingProperty if absent.
        if (mask0 == -5) {
            return GroupFollowersList(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                userName ?: throw Util.missingProperty("userName", "userName", reader),
                phoneNumber as String,
                dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
                joinDate ?: throw Util.missingProperty("joinDate", "joinDate", reader)
            )
        }
        // a missing default parameter is left to the synthetic constructor, driven by the mask
        val localConstructor: Constructor<GroupFollowersList> = this.constructorRef ?:
        GroupFollowersList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Store the constructor so the reflective lookup normally happens once per adapter
                // instance.
                this.constructorRef = it
            }
        // Arguments are the five properties, then mask -1, whose set bit 2 makes the synthetic
        // constructor replace the null phoneNumber with "", then null for the marker slot.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            userName ?: throw Util.missingProperty("userName", "userName", reader),
            phoneNumber,
            dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
            joinDate ?: throw Util.missingProperty("joinDate", "joinDate", reader),
            mask0,
            null
        )
    }

    /**
     * Capacity 40 is exactly the result's length: 21 for the prefix, 18 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String {
        return buildString(40) {
           append("GeneratedJsonAdapter(")
            append("GroupFollowersList")
            append(')')
        }
    }
}
