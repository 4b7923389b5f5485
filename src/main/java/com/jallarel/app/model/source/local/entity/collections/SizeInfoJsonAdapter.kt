/*
 * Converts SizeInfo to and from a JSON object with the keys sizeString, sizeText, sizeQuantity and
 * isSelected. fromJson collects the values into nullable locals and requires the first three. A
 * bitmask records whether the defaulted isSelected was supplied. When every value is present,
 * fromJson calls the ordinary constructor; otherwise it calls a reflective constructor that
 * applies the defaults. toJson writes all four keys. groupId is never read or written, so a parsed
 * object keeps its initial 0.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [SizeInfo] as JSON.
 */
class SizeInfoJsonAdapter(moshi:Moshi):JsonAdapter<SizeInfo>(){
    /**
     * Positions 0 to 3 map to the when branches in fromJson. sizeQuantity is parsed as an Int into
     * quantityAvl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sizeString",
        "sizeText", "sizeQuantity", "isSelected")
    /**
     * One String adapter serves both size and sizeText.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "size")
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "quantityAvl")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "isSelected")
    /**
     * The reflective constructor is looked up the first time fromJson needs it and is reused
     * afterwards. Volatile makes the cached reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<SizeInfo>? = null
    override fun fromJson(reader: JsonReader): SizeInfo? {
        var size: String? = null
        var sizeText: String? = null
        var quantityAvl: Int? = null
        // This starts at the declared default of false. When the key is absent, the synthetic
        // constructor applies the default itself.
        var isSelected: Boolean? = false
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    size = stringAdapter.fromJson(reader) ?: throw unexpectedNull("size", "sizeString",
                        reader)
                }
                1 -> {
                    sizeText = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sizeText", "sizeText",
                        reader)
                }
                2 -> {
                    quantityAvl = intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("quantityAvl", "sizeQuantity", reader)
                }
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?:
                        throw unexpectedNull("isSelected", "isSelected", reader)
                    // isSelected is the fourth parameter, so it owns bit 3. Clearing that bit from
                    // -1 gives 0xfffffff7, the value checked after the loop.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with all four keys present, mask0 equals 0xfffffff7, so the ordinary
        // constructor runs and isSelected!! cannot fail. If isSelected is absent, mask0 stays -1
        // and the else branch runs instead.
        if (mask0 == 0xfffffff7.toInt()) {
            return SizeInfo(
                size = size ?: throw missingProperty("size", "sizeString", reader),
                sizeText = sizeText ?: throw missingProperty("sizeText", "sizeText", reader),
                quantityAvl = quantityAvl ?:
                    throw missingProperty("quantityAvl", "sizeQuantity", reader),
                isSelected = isSelected!!
            )
        } else {
            // Missing defaulted values go through the synthetic constructor that applies the defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SizeInfo> = this.constructorRef ?: SizeInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the synthetic signature: the four values, then the mask that
            // says which defaults to apply, then null for the marker parameter. A missing required
            // value still throws missingProperty before the call.
            return localConstructor.newInstance(
                size ?: throw missingProperty("size", "sizeString", reader),
                sizeText ?: throw missingProperty("sizeText", "sizeText", reader),
                quantityAvl ?: throw missingProperty("quantityAvl", "sizeQuantity", reader),
                isSelected,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SizeInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table. isSelected is always written,
        // even when it is false.
        writer.name("sizeString")
        stringAdapter.toJson(writer, value.size)
        writer.name("sizeText")
        stringAdapter.toJson(writer, value.sizeText)
        writer.name("sizeQuantity")
        intAdapter.toJson(writer, value.quantityAvl)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SizeInfo)"

}
