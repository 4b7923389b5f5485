/*
 * Converts User objects to and from JSON with Moshi, reading the JSON keys rmNumber and fullName
 * into the constructor parameters rmPhone and name. fromJson walks the object key by key and hands
 * each value to a shared per-type adapter. It also records in a bit mask which parameters with
 * default values were present. After the object closes it checks the required fields, then calls
 * the primary constructor if every defaulted parameter arrived, or a cached reflective defaults
 * constructor otherwise. toJson writes all thirteen keys in a fixed order.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The delegate adapters are resolved once from the given Moshi at construction; after that, the
 * only state that changes is the cached constructor.
 */
class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Filled by the first fromJson call that lacks a defaulted key. It is volatile so other
     * threads see the cached value; a race at worst repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * are keyed on these indices, so inserting or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "phoneNumber",
        "rmName",
        "rmNumber",
        "dpUrl",
        "fullName",
        "currentWelcomeStep",
        "isNewUser",
        "defaultDiscover",
        "showGettingStarted",
        "isNewOrderPage",
        "userStatus",
        "isBeldetroCreated"
    )
    /**
     * Shared by userId and currentWelcomeStep, just as stringAdapter serves all five string
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")
    /**
     * The object-type adapters here and for userStatus read a JSON null as a Kotlin null; the
     * primitive-type adapters serve fields that must not be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNewUser")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNewOrderPage")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userStatus")

    override fun fromJson(reader: JsonReader): User {
        // A null local means the key has not been seen yet; after the loop this separates an
        // absent required key from a present one.
        var userId: Int? = null
        var phoneNumber: String? = null
        var rmName: String? = null
        var rmPhone: String? = null
        var dpUrl: String? = null
        var name: String? = null
        var isNewUser: Boolean? = null
        var isNewOrderPage = false
        var isBeldetroCreated: Boolean? = null
        var defaultDiscover: Boolean? = null
        var showGettingStarted: Boolean? = null
        var userStatus: Int? = null
        var currentWelcomeStep = 0
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        // The input must be a JSON object; keys may come in any order, and a repeated key
        // overwrites the earlier value.
        reader.beginObject()
        while (true) {
            if (!reader.hasNext()) {
                reader.endObject()
                break
            } else {
                // Returns the matching index in options, or -1 for a key not listed there.
                when (reader.selectName(options)) {
                    -1 -> {
                        // Keys not in options are consumed and ignored, so extra keys in the JSON
                        // do not fail the parse.
                        reader.skipName()
                        reader.skipValue()
                    }

                    0 -> {
                        // An explicit JSON null for a non-null field fails here at once; the Util
                        // arguments are the Kotlin property name, then the JSON key.
                        userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                    }

                    1 -> {
                        phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }

                    2 -> {
                        rmName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rmName", "rmName", reader)
                    }

                    3 -> {
                        // The JSON key rmNumber feeds the rmPhone property, so errors name both.
                        rmPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rmPhone", "rmNumber", reader)
                    }

                    4 -> {
                        dpUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dpUrl", "dpUrl", reader)
                    }

                    5 -> {
                        name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "fullName", reader)
                    }

                    6 -> {
                        currentWelcomeStep = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "currentWelcomeStep",
                            "currentWelcomeStep",
                            reader
                        )
                        // Bit 6 matches currentWelcomeStep's position among the constructor
                        // parameters counting from zero, and bits 7 to 11 match the later
                        // defaulted parameters in the same way.
                        mask = mask and 0x40.inv()
                    }

                    7 -> {
                        // A JSON null is kept and still clears the bit, so isNewUser: null yields
                        // null instead of the default.
                        isNewUser = nullableBooleanAdapter.fromJson(reader)
                        mask = mask and 0x80.inv()
                    }

                    8 -> {
                        defaultDiscover = nullableBooleanAdapter.fromJson(reader)
                        mask = mask and 0x100.inv()
                    }

                    9 -> {
                        showGettingStarted = nullableBooleanAdapter.fromJson(reader)
                        mask = mask and 0x200.inv()
                    }

                    10 -> {
                        // Unlike the nullable flags, a JSON null here throws, while a missing key
                        // leaves the bit set and the default applies.
                        isNewOrderPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNewOrderPage", "isNewOrderPage", reader)
                        mask = mask and 0x400.inv()
                    }

                    11 -> {
                        userStatus = nullableIntAdapter.fromJson(reader)
                        mask = mask and 0x800.inv()
                    }

                    // isBeldetroCreated is required and has no default, so it clears no mask bit.
                    12 -> {
                        isBeldetroCreated = booleanAdapter.fromJson(reader)
                        // An explicit null fails here during the loop, while an absent key is
                        // caught only after the whole object has been read.
                        if (isBeldetroCreated == null) {
                            throw Util.unexpectedNull("isBeldetroCreated", "isBeldetroCreated", reader)
                        }
                    }
                }
            }
        }
        // All parameters with default values were present, so the primary constructor can be used
        if (mask == -4033) {
            // -4033 is -1 with bits 0x40 through 0x800 cleared, since their sum 0xFC0 is 4032. The
            // required fields are checked in declaration order, so only the first missing one is
            // reported.
            return if (userId == null) {
                throw Util.missingProperty("userId", "userId", reader)
            } else if (phoneNumber == null) {
                throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
            } else if (rmName == null) {
                throw Util.missingProperty("rmName", "rmName", reader)
            } else if (rmPhone == null) {
                throw Util.missingProperty("rmPhone", "rmNumber", reader)
            } else if (dpUrl == null) {
                throw Util.missingProperty("dpUrl", "dpUrl", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "fullName", reader)
            } else if (isBeldetroCreated == null) {
                throw Util.missingProperty("isBeldetroCreated", "isBeldetroCreated", reader)
            } else User(
                userId, phoneNumber, rmName, rmPhone, dpUrl, name, currentWelcomeStep, isNewUser, defaultDiscover, showGettingStarted,
                isNewOrderPage, userStatus, isBeldetroCreated
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<User> = this.constructorRef
            ?: User::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The lookup above lists the thirteen parameter types, an Int for the mask and the marker
        // class; these must match the Kotlin defaults constructor exactly, or
        // getDeclaredConstructor throws NoSuchMethodException. The same required checks run here
        // before newInstance receives the mask, whose set bits select defaults, and null for the
        // marker. For example, JSON lacking only userStatus leaves bit 0x800 set, giving mask
        // -1985.
        return if (userId == null) {
            throw Util.missingProperty("userId", "userId", reader)
        } else if (phoneNumber == null) {
            throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
        } else if (rmName == null) {
            throw Util.missingProperty("rmName", "rmName", reader)
        } else if (rmPhone == null) {
            throw Util.missingProperty("rmPhone", "rmNumber", reader)
        } else if (dpUrl == null) {
            throw Util.missingProperty("dpUrl", "dpUrl", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "fullName", reader)
        } else if (isBeldetroCreated == null) {
            throw Util.missingProperty("isBeldetroCreated", "isBeldetroCreated", reader)
        } else localConstructor.newInstance(
            userId, phoneNumber, rmName, rmPhone, dpUrl, name, currentWelcomeStep, isNewUser, defaultDiscover, showGettingStarted,
            isNewOrderPage, userStatus, isBeldetroCreated, mask, null
        )
    }

    /**
     * Uses the same JSON names fromJson reads, including rmNumber for rmPhone and fullName for
     * name, so the output can be parsed back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("userId")
            intAdapter.toJson(writer, value_.userId)
            writer.name("phoneNumber")
            stringAdapter.toJson(writer, value_.phoneNumber)
            writer.name("rmName")
            stringAdapter.toJson(writer, value_.rmName)
            writer.name("rmNumber")
            stringAdapter.toJson(writer, value_.rmPhone)
            writer.name("dpUrl")
            stringAdapter.toJson(writer, value_.dpUrl)
            writer.name("fullName")
            stringAdapter.toJson(writer, value_.name)
            writer.name("currentWelcomeStep")
            intAdapter.toJson(writer, value_.currentWelcomeStep)
            writer.name("isNewUser")
            nullableBooleanAdapter.toJson(writer, value_.isNewUser)
            writer.name("defaultDiscover")
            nullableBooleanAdapter.toJson(writer, value_.defaultDiscover)
            writer.name("showGettingStarted")
            nullableBooleanAdapter.toJson(writer, value_.showGettingStarted)
            writer.name("isNewOrderPage")
            booleanAdapter.toJson(writer, value_.isNewOrderPage)
            writer.name("userStatus")
            nullableIntAdapter.toJson(writer, value_.userStatus)
            writer.name("isBeldetroCreated")
            booleanAdapter.toJson(writer, value_.isBeldetroCreated)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity 26 equals the length of the appended text.
        return buildString(26) { append("GeneratedJsonAdapter(User)") }
    }
}
