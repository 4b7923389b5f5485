/*
 * Converts SocialList to and from a JSON object that holds a single array under "socialUpdates".
 * The list adapter is built once from Moshi for an ArrayList of SocialUpdateParcelable, so each
 * element is handled by whatever adapter that Moshi instance supplies for SocialUpdateParcelable.
 * fromJson skips every other key and fails if the array is absent or null. toJson writes the one
 * key and hands the list to the list adapter.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.ArrayList

class SocialListJsonAdapter(moshi: Moshi) : JsonAdapter<SocialList>() {


    private val options: JsonReader.Options =
        JsonReader.Options.of("socialUpdates");

    /**
     * Types.newParameterizedType keeps the element type, which a bare ArrayList::class.java would
     * lose to erasure.
     */
    private val arrayListOfSocialUpdateParcelableAdapter: JsonAdapter<ArrayList<SocialUpdateParcelable>?> =
        moshi.adapter(
            Types.newParameterizedType(
                ArrayList::class.java,
                SocialUpdateParcelable::class.java
            ), emptySet<Annotation>(), "socialUpdates"
        );


    override fun fromJson(reader: JsonReader): SocialList {
        var value: ArrayList<SocialUpdateParcelable>? = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // For {"socialUpdates":[],"meta":{}} the loop skips meta and returns a SocialList with
            // an empty list; an empty array is accepted, and only an absent key or null is
            // rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue();
                }
                0 -> {
                    value = arrayListOfSocialUpdateParcelableAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "socialUpdates",
                        "socialUpdates",
                        reader
                    )
                }
            }
        }
        reader.endObject();

        if (value == null) {
            throw missingProperty("socialUpdates", "socialUpdates", reader);
        } else {
            return SocialList(value);
        }
    }

    override fun toJson(writer: JsonWriter, value: SocialList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        };
        writer.beginObject();
        writer.name("socialUpdates");
        arrayListOfSocialUpdateParcelableAdapter.toJson(writer, value.socialUpdates);
        writer.endObject();
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter")
            append('(')
            append("SocialList")
            append(')');
        }
    }
}
