/*
 * Converts UserAddresses objects to and from JSON objects with Moshi, reading the JSON keys
 * customerNumber and cityOrTown into the customerPhone and city properties. fromJson reads keys in
 * any order into nullable locals. It uses a bit mask to track which of the two defaulted fields,
 * fullAddress and nearestLandmark, were seen. When both were seen it calls the ordinary
 * constructor; otherwise it uses a cached reflective constructor that fills in defaults. toJson
 * writes all ten properties in a fixed order using the same shared int and string adapters.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UserAddressesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserAddresses>() {

    /**
     * The order of keys here fixes the index that selectName returns, and the when branches in
     * fromJson depend on those indices. Reordering or inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userAddressId",
            "customerName",
            "customerNumber",
            "fullAddress",
            "pincode",
            "cityOrTown",
            "state",
            "senderName",
            "senderNumber",
            "nearestLandmark",
        )

    /**
     * One adapter serves both Int properties, userAddressId and pincode; the name argument only
     * labels the adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userAddressId")

    /**
     * One adapter serves all eight String properties, on both the read and the write path.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerName")

    @Volatile
    private var constructorRef: Constructor<UserAddresses>? = null

    override fun fromJson(
        reader: JsonReader
    ): UserAddresses {

        // Every local starts null, so after the loop a null means the key never appeared; a key
        // that appears twice keeps its last value.
        var userAddressId: Int? = null
        var customerName: String? = null
        var customerPhone: String? = null
        var fullAddress: String? = null
        var pincode: Int? = null
        var city: String? = null
        var state: String? = null
        var senderName: String? = null
        var senderNumber: String? = null
        var nearestLandmark: String? = null

        // Bits are cleared for read properties that have default values
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the index of the matched key in options, or -1 for any key not
            // listed there.
            when (reader.selectName(options)) {

                0 -> {
                    // An explicit JSON null for a required key fails immediately, and the error
                    // names both the property and the JSON key.
                    userAddressId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "userAddressId",
                            "userAddressId",
                            reader
                        )
                }

                1 -> {
                    customerName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customerName",
                            "customerName",
                            reader
                        )
                }

                2 -> {
                    // The JSON key customerNumber fills customerPhone, so error messages cite both
                    // names.
                    customerPhone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customerPhone",
                            "customerNumber",
                            reader
                        )
                }

                3 -> {
                    fullAddress = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fullAddress",
                            "fullAddress",
                            reader
                        )

                    // -9 has every bit set except bit 3 (value 8), which marks fullAddress, the
                    // fourth constructor parameter, as read.
                    mask = mask and -9
                }

                4 -> {
                    pincode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pincode",
                            "pincode",
                            reader
                        )
                }

                5 -> {
                    city = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "city",
                            "cityOrTown",
                            reader
                        )
                }

                6 -> {
                    state = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "state",
                            "state",
                            reader
                        )
                }

                7 -> {
                    senderName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "senderName",
                            "senderName",
                            reader
                        )
                }

                8 -> {
                    senderNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "senderNumber",
                            "senderNumber",
                            reader
                        )
                }

                9 -> {
                    nearestLandmark = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "nearestLandmark",
                            "nearestLandmark",
                            reader
                        )

                    // -513 clears bit 9 (value 512) for nearestLandmark, the tenth parameter.
                    mask = mask and -513
                }

                -1 -> {
                    // Unknown keys are consumed along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // All properties with default values were present
        if (mask == -521) {
            // This branch runs only when both defaulted keys were read: -1 with bits 3 and 9
            // cleared is -521, which is ~(8 or 512). In that case fullAddress and nearestLandmark
            // are non-null, so both casts hold and the plain constructor is used without
            // reflection.
            return UserAddresses(
                userAddressId ?: throw Util.missingProperty(
                    "userAddressId",
                    "userAddressId",
                    reader
                ),
                customerName ?: throw Util.missingProperty(
                    "customerName",
                    "customerName",
                    reader
                ),
                customerPhone ?: throw Util.missingProperty(
                    "customerPhone",
                    "customerNumber",
                    reader
                ),
                fullAddress as String,
                pincode ?: throw Util.missingProperty(
                    "pincode",
                    "pincode",
                    reader
                ),
                city ?: throw Util.missingProperty(
                    "city",
                    "cityOrTown",
                    reader
                ),
                state ?: throw Util.missingProperty(
                    "state",
                    "state",
                    reader
                ),
                senderName ?: throw Util.missingProperty(
                    "senderName",
                    "senderName",
                    reader
                ),
                senderNumber ?: throw Util.missingProperty(
                    "senderNumber",
                    "senderNumber",
                    reader
                ),
                nearestLandmark as String
            )
        }

        // Reaching here means at least one defaulted key was missing. For example, input without
        // nearestLandmark leaves mask at -9; the constructor below takes that mask, and each
        // parameter whose bit is still set gets its declared default.
        var localConstructor = constructorRef

        if (localConstructor == null) {

            // The signature is the ten property types followed by an Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, matching the two extra arguments passed to
            // newInstance.
            localConstructor =
                UserAddresses::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )

            constructorRef = localConstructor
        }

        // Required fields are still checked here. A missing fullAddress or nearestLandmark is
        // passed as null and replaced by its default because its mask bit is set. The trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(
            userAddressId ?: throw Util.missingProperty(
                "userAddressId",
                "userAddressId",
                reader
            ),

            customerName ?: throw Util.missingProperty(
                "customerName",
                "customerName",
                reader
            ),

            customerPhone ?: throw Util.missingProperty(
                "customerPhone",
                "customerNumber",
                reader
            ),

            fullAddress,

            pincode ?: throw Util.missingProperty(
                "pincode",
                "pincode",
                reader
            ),

            city ?: throw Util.missingProperty(
                "city",
                "cityOrTown",
                reader
            ),

            state ?: throw Util.missingProperty(
                "state",
                "state",
                reader
            ),

            senderName ?: throw Util.missingProperty(
                "senderName",
                "senderName",
                reader
            ),

            senderNumber ?: throw Util.missingProperty(
                "senderNumber",
                "senderNumber",
                reader
            ),

            nearestLandmark,

            mask,

            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UserAddresses?
    ) {

        // Null values are rejected rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written under their JSON names, so customerPhone goes out as customerNumber and
        // city as cityOrTown, matching what fromJson reads. Every property is always written,
        // including the two with defaults.
        writer.beginObject()

        writer.name("userAddressId")
        intAdapter.toJson(writer, value_.userAddressId)

        writer.name("customerName")
        stringAdapter.toJson(writer, value_.customerName)

        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerPhone)

        writer.name("fullAddress")
        stringAdapter.toJson(writer, value_.fullAddress)

        writer.name("pincode")
        intAdapter.toJson(writer, value_.pincode)

        writer.name("cityOrTown")
        stringAdapter.toJson(writer, value_.city)

        writer.name("state")
        stringAdapter.toJson(writer, value_.state)

        writer.name("senderName")
        stringAdapter.toJson(writer, value_.senderName)

        writer.name("senderNumber")
        stringAdapter.toJson(writer, value_.senderNumber)

        writer.name("nearestLandmark")
        stringAdapter.toJson(writer, value_.nearestLandmark)

        writer.endObject()
    }

    /**
     * A fixed label that appears only when the adapter itself is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(UserAddresses)"
}
