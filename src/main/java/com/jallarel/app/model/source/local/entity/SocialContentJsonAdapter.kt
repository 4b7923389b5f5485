/*
 * Maps SocialContent to and from a JSON object whose three string fields are all optional.
 * fromJson reads each recognised key through one nullable String adapter and ignores other keys.
 * It has no required-field check, so an absent key and a JSON null both leave that field null.
 * toJson writes the three keys in declaration order through the same adapter.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SocialContentJsonAdapter(moshi: Moshi) : JsonAdapter<SocialContent>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "products", "catalog_title");

    /**
     * One adapter serves all three fields because they all have the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "contentText");


    override fun fromJson(reader: JsonReader): SocialContent {
        var contentText: String? = null
        var products: String? = null
        var catalog_title: String? = null;

        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    contentText = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                   products =  nullableStringAdapter.fromJson(reader)
                }
                2 ->{
                    catalog_title = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject();

        // An empty object {} yields SocialContent(null, null, null).
        return SocialContent(contentText, products, catalog_title)
    }

    override fun toJson(writer: JsonWriter, value: SocialContent?) {
        if (value == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }

        // Whether a null field is written as null or left out follows the writer's serializeNulls
        // setting.
        writer.beginObject();
        writer.name("content");
        nullableStringAdapter.toJson(writer,value.contentText);
        writer.name("products");
        nullableStringAdapter.toJson(writer,value.products);
        writer.name("catalog_title");
        nullableStringAdapter.toJson(writer,value.catalog_title);
        writer.endObject();

    }

    override fun toString(): String {
        // Capacity 35 is the label's length: 20 + 2 + 13.
        return buildString(35) {
            append("GeneratedJsonAdapter");
            append('(');
            append("SocialContent");
            append(')');
        }
    }

}
