/*
 * Converts BankForm to and from JSON with Moshi, using one delegate adapter per property, each
 * fetched from the Moshi instance once at construction. fromJson walks the object's keys and
 * stores each recognised value in a nullable local. It builds the BankForm only after the object
 * closes, so all five properties must be present and non-null. toJson writes the five keys in a
 * fixed order through the same delegates.
 */
package com.jallarel.app.model.source.local.entity.accounts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BankFormJsonAdapter(moshi: Moshi) : JsonAdapter<BankForm>() {
    /**
     * The order of the keys fixes the index that selectName returns: directForms is 0 and
     * redirectForm is 4, matching the when branches below. Reordering one without the other sends
     * values to the wrong field.
     */
    private val options = JsonReader.Options.of("directForms", "displayField",
            "isForceResendOtp", "pageType", "redirectForm")

    /**
     * The list adapter is built from the parameterized type List<DirectForm>, so Moshi's adapter
     * for DirectForm decodes each element.
     */
    private val listOfDirectFormAdapter = moshi.adapter<List<DirectForm>>(Types.newParameterizedType(List::class.java, DirectForm::class.java),
            setOf(), "directForms")

    private val displayFieldAdapter = moshi.adapter<DisplayField>(DisplayField::class.java, setOf(),
            "displayField")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java,
            setOf(), "isForceResendOtp")

    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "pageType")

    private val redirectFormAdapter = moshi.adapter<RedirectForm>(RedirectForm::class.java,
            setOf(), "redirectForm")

    override fun fromJson(reader: JsonReader): BankForm {
        reader.beginObject()
        var directForms: List<DirectForm>? = null
        var displayField: DisplayField? = null
        var isForceResendOtp: Boolean? = null
        var pageType: String? = null
        var redirectForm: RedirectForm? = null
        // Keys may arrive in any order, and if a key repeats, the later value replaces the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    directForms = listOfDirectFormAdapter.fromJson(reader)
                    if (directForms == null) {
                        // An explicit JSON null fails at once with a JsonDataException that names
                        // the field, before the missing-property check is reached.
                        throw Util.unexpectedNull("directForms", "directForms",
                                reader)
                    }
                }
                1 -> {
                    displayField = displayFieldAdapter.fromJson(reader)
                    if (displayField == null) {
                        throw Util.unexpectedNull("displayField", "displayField",
                                reader)
                    }
                }
                2 -> {
                    isForceResendOtp = booleanAdapter.fromJson(reader)
                    if (isForceResendOtp == null) {
                        throw Util.unexpectedNull("isForceResendOtp",
                                "isForceResendOtp", reader)
                    }
                }
                3 -> {
                    pageType = stringAdapter.fromJson(reader)
                    if (pageType == null) {
                        throw Util.unexpectedNull("pageType", "pageType", reader)
                    }
                }
                4 -> {
                    redirectForm = redirectFormAdapter.fromJson(reader)
                    if (redirectForm == null) {
                        throw Util.unexpectedNull("redirectForm", "redirectForm",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next name, so an unknown
                    // key that holds a nested object is consumed whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property never seen, for example in an object that lacks pageType, throws a
        // missing-property error here, after the whole object has been read.
        return BankForm(
                directForms = directForms ?: throw Util.missingProperty("directForms",
                "directForms", reader),
                displayField = displayField ?: throw Util.missingProperty("displayField",
                "displayField", reader),
                isForceResendOtp = isForceResendOtp ?: throw Util.missingProperty("isForceResendOtp",
                "isForceResendOtp", reader),
                pageType = pageType ?: throw Util.missingProperty("pageType", "pageType",
                reader),
                redirectForm = redirectForm ?: throw Util.missingProperty("redirectForm",
                "redirectForm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankForm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("directForms")
        listOfDirectFormAdapter.toJson(writer, value_.directForms)
        writer.name("displayField")
        displayFieldAdapter.toJson(writer, value_.displayField)
        writer.name("isForceResendOtp")
        booleanAdapter.toJson(writer, value_.isForceResendOtp)
        writer.name("pageType")
        stringAdapter.toJson(writer, value_.pageType)
        writer.name("redirectForm")
        redirectFormAdapter.toJson(writer, value_.redirectForm)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BankForm)"
}
