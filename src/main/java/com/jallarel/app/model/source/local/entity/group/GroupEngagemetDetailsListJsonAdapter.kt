/*
 * Converts GroupEngagemetDetailsList values to and from JSON objects with Moshi, using six keys.
 * toJson writes every property in a fixed key order through two shared delegate adapters, one for
 * Int and one for String. fromJson collects values by key into nullable locals and then builds the
 * object. A bitmask records whether phoneNumber was read: if it was, the primary constructor is
 * called directly; if not, a cached reflective constructor receives the mask so the class's own
 * default fills phoneNumber. Any other absent key, or a JSON null for any key, ends in an
 * exception.
 */
package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupEngagemetDetailsListJsonAdapter(moshi: Moshi): JsonAdapter<GroupEngagemetDetailsList>() {
    /**
     * The index of each name here is the case number selectName returns in fromJson, so reordering
     * these strings means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "userName", "phoneNumber", "desc", "dpUrl", "engagementType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")
    /**
     * Filled by the first fromJson call that lacks phoneNumber and reused after that; volatile so
     * one thread sees a constructor another stored, and a race only costs a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupEngagemetDetailsList>? = null
    /**
     * A null value throws instead of writing JSON null; the order of the name/value pairs below is
     * the order the keys appear in the output.
     */
    override fun toJson(writer: JsonWriter, value: GroupEngagemetDetailsList?) {
        value?.let {
            writer.beginObject()
            writer.name("userId")
            intAdapter.toJson(writer, value.userId)
            writer.name("userName")
            stringAdapter.toJson(writer, value.userName)
            writer.name("phoneNumber")
            stringAdapter.toJson(writer, value.phoneNumber)
            writer.name("desc")
            stringAdapter.toJson(writer, value.desc)
            writer.name("dpUrl")
            stringAdapter.toJson(writer, value.dpUrl)
            writer.name("engagementType")
            intAdapter.toJson(writer, value.engagementType)
            writer.endObject()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    }

    override fun fromJson(reader: JsonReader): GroupEngagemetDetailsList {
        reader.beginObject()
        // -1 has all 32 bits set, and only bit 2 (value 4, the third parameter's position) is ever
        // cleared, so after the loop the mask is either -1 or -5.
        var mask0 = -1
        var userId: Int? = null
        var userName: String? = null
        var phoneNumber: String? = null
        var desc: String? = null
        var dpUrl: String? = null
        var engagementType: Int? = null
        // A key seen twice keeps its last value, since each branch just overwrites its local.
        while (reader.hasNext()){
            when(reader.selectName(options)) {
                -1 -> {
                    // unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected here instead of being stored, so a local that is
                    // still null after the loop means its key never appeared.
                    userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)

                }
                1 ->{
                    userName= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("userName", "userName", reader)
                }
                // Worked example: -1 and -5 is 0xFFFFFFFF & 0xFFFFFFFB = 0xFFFFFFFB, which is -5,
                // the value the check after the loop looks for.
                2 ->{
                    phoneNumber= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    // clears the bit of phoneNumber, which has a default value
                    mask0 = mask0 and -5
                }
                3 ->{
                    desc= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("desc", "desc", reader)
                }
                4 ->{
                    dpUrl= stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
                }
                5 ->{
                    engagementType= intAdapter.fromJson(reader)?: throw Util.unexpectedNull("engagementType", "engagementType", reader)

                }
            }
        }
        reader.endObject()
        // On this path phoneNumber was read and is non-null, so the cast holds; every other
        // property still throws missingProperty if its key never appeared.
        if (mask0 == -5) {
            return GroupEngagemetDetailsList(
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                userName ?: throw Util.missingProperty("userName", "userName", reader),
                phoneNumber as String,
                desc ?: throw Util.missingProperty("desc", "desc", reader),
                dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
                engagementType ?: throw Util.missingProperty("engagementType", "engagementType", reader)
            )
        }
        // a missing default parameter is left to the synthetic constructor, driven by the mask
        val localConstructor: Constructor<GroupEngagemetDetailsList> = this.constructorRef ?:
        GroupEngagemetDetailsList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Store the looked-up constructor so getDeclaredConstructor normally runs only
                // once per adapter instance.
                this.constructorRef = it
            }
        // Arguments follow the looked-up signature: the six properties, then the mask, then the
        // marker slot filled with null. phoneNumber is null here, and mask -1 keeps bit 2 set,
        // which makes the synthetic constructor use phoneNumber's default instead of that null.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            userName ?: throw Util.missingProperty("userName", "userName", reader),
            phoneNumber,
            desc ?: throw Util.missingProperty("desc", "desc", reader),
            dpUrl ?: throw Util.missingProperty("dpUrl", "dpUrl", reader),
            engagementType ?: throw Util.missingProperty("engagementType", "engagementType", reader),
            mask0,
            null
        )
    }

    /**
     * Capacity 47 is exactly the length of the result: 21 for the prefix, 25 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(47) {
           append("GeneratedJsonAdapter(")
            append("GroupEngagemetDetailsList")
            append(')')
        }
    }
}
