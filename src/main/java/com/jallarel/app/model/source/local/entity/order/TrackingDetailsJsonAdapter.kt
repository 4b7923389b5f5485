/*
 * Converts TrackingDetails to and from a JSON object whose four string properties are all required
 * and non-null. fromJson reads names in any order, matches them by index against the options
 * table, skips unknown ones, and checks for missing properties only after the object ends. toJson
 * always writes the four properties in one fixed order through the same string adapter. Passing
 * null to toJson throws, so a nullable value needs the adapter wrapped in nullSafe.
 */
package com.jallarel.app.model.source.local.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class TrackingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TrackingDetails>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("trackingInfo", "additionalInfo", "courierPartner", "lastUpdateTime")

    /**
     * This one String adapter is shared by all four properties for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "trackingInfo")

    override fun fromJson(reader: JsonReader): TrackingDetails {
        reader.beginObject()
        // Null means the property has not been seen yet; an explicit JSON null is rejected below,
        // so any null left after the loop means the key was absent.
        var trackingInfo: String? = null
        var additionalInfo: String? = null
        var courierPartner: String? = null
        var lastUpdateTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown property: skip both its name and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> trackingInfo = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackingInfo", "trackingInfo", reader)
                1 -> additionalInfo = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("additionalInfo", "additionalInfo", reader)
                2 -> courierPartner = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("courierPartner", "courierPartner", reader)
                3 -> lastUpdateTime = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastUpdateTime", "lastUpdateTime", reader)
            }
        }
        reader.endObject()
        // The checks run in declaration order: for {"trackingInfo":"x"} this check passes and the
        // next one throws, naming additionalInfo.
        if (trackingInfo == null) throw Util.missingProperty("trackingInfo", "trackingInfo", reader)
        if (additionalInfo == null) throw Util.missingProperty("additionalInfo", "additionalInfo", reader)
        if (courierPartner == null) throw Util.missingProperty("courierPartner", "courierPartner", reader)
        if (lastUpdateTime == null) throw Util.missingProperty("lastUpdateTime", "lastUpdateTime", reader)
        return TrackingDetails(trackingInfo, additionalInfo, courierPartner, lastUpdateTime)
    }

    override fun toJson(writer: JsonWriter, value_: TrackingDetails?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("trackingInfo")
        stringAdapter.toJson(writer, value_.trackingInfo)
        writer.name("additionalInfo")
        stringAdapter.toJson(writer, value_.additionalInfo)
        writer.name("courierPartner")
        stringAdapter.toJson(writer, value_.courierPartner)
        writer.name("lastUpdateTime")
        stringAdapter.toJson(writer, value_.lastUpdateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrackingDetails)"
}
