/*
 * Converts Address to and from JSON with Moshi, using the JSON key names rather than the Kotlin
 * property names. fromJson collects each key into a local and records in a bit mask which of the
 * three defaulted properties were actually present. After the object ends, it picks one of two
 * construction paths. If all three were read, it calls the constructor directly. Otherwise it
 * calls Kotlin's defaults constructor, found by reflection and cached in constructorRef, so absent
 * keys take the class's defaults. toJson writes all twelve keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
    /**
     * Positions in this list are the numbers matched in fromJson's when branches, so the list and
     * the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("toName", "toNumber",
            "addressLineOne", "addressLineTwo", "pincode", "cityOrTown", "state", "fromName",
            "fromNumber", "addressLineThree", "nearestLandmark", "isServiceablePincode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "customerName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "address1")

    /**
     * The boxed Int adapter lets pincode be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "pincode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isServiceablePincode")

    @Volatile
    private var constructorRef: Constructor<Address>? = null

    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Address").append(')') }

    public override fun fromJson(reader: JsonReader): Address {
        var customerName: String? = null
        var customerPhone: String? = null
        var address1: String? = null
        var address2: String? = null
        var pincode: Int? = null
        var city: String? = null
        var state: String? = null
        var fromName: String? = null
        var fromNumber: String? = null
        var address3: String? = null
        var nearestLandmark: String? = null
        // Starts as false rather than null. On the reflective path this value fills a primitive
        // boolean parameter, and reflection rejects null there even though the mask tells the
        // constructor to ignore the value.
        var isServiceablePincode: Boolean? = false
        // -1 has every bit set, meaning "use the default" for every parameter. Reading a defaulted
        // key clears the bit at its parameter position: 9 for addressLineThree, 10 for
        // nearestLandmark and 11 for isServiceablePincode.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customerName = nullableStringAdapter.fromJson(reader)
                1 -> customerPhone = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // addressLineOne may stay absent until the final check, but an explicit null
                    // throws here with the reader's path.
                    address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1",
                            "addressLineOne", reader)
                }
                3 -> address2 = nullableStringAdapter.fromJson(reader)
                4 -> {
                    pincode = nullableIntAdapter.fromJson(reader)
                }
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> state = nullableStringAdapter.fromJson(reader)
                7 -> fromName = nullableStringAdapter.fromJson(reader)
                8 -> fromNumber = nullableStringAdapter.fromJson(reader)
                9 -> {
                    address3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address3",
                            "addressLineThree", reader)
                    // Clears bit 9 (0x200); for example, -1 becomes 0xFFFFFDFF.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    nearestLandmark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nearestLandmark",
                            "nearestLandmark", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    isServiceablePincode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isServiceablePincode",
                            "isServiceablePincode", reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // Example: when all three defaulted keys are read, bits 9 to 11 are clear and the mask is
        // exactly 0xFFFFF1FF, so the direct call is used and the casts below hold. If
        // nearestLandmark alone is missing, bit 10 stays set and the reflective branch runs.
        if (mask0 == 0xFFFFF1FF.toInt()) {
            return Address(
                customerName = customerName,
                customerPhone = customerPhone,
                address1 = address1 ?: throw Util.missingProperty("address1", "addressLineOne", reader),
                address2 = address2,
                pincode = pincode,
                city = city,
                state = state,
                fromName = fromName,
                fromNumber = fromNumber,
                address3 = address3 as String,
                nearestLandmark = nearestLandmark as String,
                isServiceablePincode = isServiceablePincode as Boolean
            )
        } else {
            // The types must list the Address parameters in order, then the Int mask and the
            // DefaultConstructorMarker. Adding, removing or retyping a property requires updating
            // this list, or the lookup fails.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: Address::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Parameters whose mask bit is still set get the class defaults in place of the null
            // or false passed here. Bits for parameters without defaults are ignored. address1 is
            // still checked for absence first.
            return localConstructor.newInstance(
                customerName,
                customerPhone,
                address1 ?: throw Util.missingProperty("address1", "addressLineOne", reader),
                address2,
                pincode,
                city,
                state,
                fromName,
                fromNumber,
                address3,
                nearestLandmark,
                isServiceablePincode,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every key in options order, so the output always names addressLineThree,
     * nearestLandmark and isServiceablePincode. Whether null values of the nullable fields appear
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("toName")
        nullableStringAdapter.toJson(writer, value_.customerName)
        writer.name("toNumber")
        nullableStringAdapter.toJson(writer, value_.customerPhone)
        writer.name("addressLineOne")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("addressLineTwo")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("pincode")
        nullableIntAdapter.toJson(writer, value_.pincode)
        writer.name("cityOrTown")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("fromName")
        nullableStringAdapter.toJson(writer, value_.fromName)
        writer.name("fromNumber")
        nullableStringAdapter.toJson(writer, value_.fromNumber)
        writer.name("addressLineThree")
        stringAdapter.toJson(writer, value_.address3)
        writer.name("nearestLandmark")
        stringAdapter.toJson(writer, value_.nearestLandmark)
        writer.name("isServiceablePincode")
        booleanAdapter.toJson(writer, value_.isServiceablePincode)
        writer.endObject()
    }
}
