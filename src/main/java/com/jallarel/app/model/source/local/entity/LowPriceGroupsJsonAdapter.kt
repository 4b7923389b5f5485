package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2
import s8.f_2

class LowPriceGroupsJsonAdapter(
    moshi: G_2
) : r_2<LowPriceGroups>() {
    /**
     * Each name's position here is its branch number in fromJson, so keep both orders in step.
     */
    private val options: u_2 = u_2.a("title", "minPrice", "imageUrl",
            "bottomText", "maxPrice")

    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(),
            "title")

    private val intAdapter: r_2<Int> = moshi.c(Int::class.javaPrimitiveType!!, emptySet(),
            "minPrice")

    /**
     * The length is 21 + 14 + 1 = 36 characters, so the builder never grows.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LowPriceGroups").append(')')
    }

    override fun fromJson(reader: JsonReader): LowPriceGroups {
        var title: String? = null
        var minPrice: Int? = null
        var imageUrl: String? = null
        var bottomText: String? = null
        var maxPrice: Int? = null
        reader.d()
        // A repeated key overwrites the earlier value, so the last one wins.
        while (reader.z()) {
            when (reader.m0(options)) {
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
                // An explicit null for a listed key fails at once, before the loop ends.
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw f_2.m("title", "title", reader)
                1 -> minPrice = intAdapter.fromJson(reader)
                        ?: throw f_2.m("minPrice", "minPrice", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                        ?: throw f_2.m("imageUrl", "imageUrl", reader)
                3 -> bottomText = stringAdapter.fromJson(reader)
                        ?: throw f_2.m("bottomText", "bottomText", reader)
                4 -> maxPrice = intAdapter.fromJson(reader)
                        ?: throw f_2.m("maxPrice", "maxPrice", reader)
            }
        }
        reader.m()
        // Keys absent from the input are still null here, and each one throws on its own.
        return LowPriceGroups(
                title = title ?: throw f_2.g("title", "title", reader),
                minPrice = minPrice ?: throw f_2.g("minPrice", "minPrice", reader),
                imageUrl = imageUrl ?: throw f_2.g("imageUrl", "imageUrl", reader),
                bottomText = bottomText ?: throw f_2.g("bottomText", "bottomText", reader),
                maxPrice = maxPrice ?: throw f_2.g("maxPrice", "maxPrice", reader)
        )
    }

    override fun toJson(writer: B_2, value_: LowPriceGroups?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order, which matches options.
        writer.d()
        writer.A("title")
        stringAdapter.toJson(writer, value_.title)
        writer.A("minPrice")
        intAdapter.toJson(writer, value_.minPrice)
        writer.A("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.A("bottomText")
        stringAdapter.toJson(writer, value_.bottomText)
        writer.A("maxPrice")
        intAdapter.toJson(writer, value_.maxPrice)
        writer.y()
    }
}
