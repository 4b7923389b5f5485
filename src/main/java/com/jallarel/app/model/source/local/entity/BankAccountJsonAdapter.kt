/*
 * Reads and writes BankAccount as a JSON object with five string keys, of which only accountType
 * may be null or absent. fromJson walks the object once and stores the value of each recognised
 * key in a local. Only after endObject does it check that the four required fields were seen, then
 * it constructs the account. toJson writes all five keys in a fixed order and emits accountType
 * even when it is null.
 */
package com.jallarel.app.model.source.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BankAccountJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccount>() {
    /**
     * Position in this list is the number selectName returns, and it matches the 0 to 4 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "ifscCode", "accountName", "accountType",
            "branchAddress")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "accountNumber")
    /**
     * A separate nullable delegate lets accountType accept JSON null, while fromJson null-checks
     * every stringAdapter result itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "accountType")

    override fun toString(): String = "GeneratedJsonAdapter(BankAccount)"

    override fun fromJson(reader: JsonReader): BankAccount {
        var accountNumber: String? = null
        var ifscCode: String? = null
        var accountName: String? = null
        var accountType: String? = null
        var branchAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its value, including any nested object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber",
                        reader)
                1 -> ifscCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ifscCode", "ifscCode", reader)
                2 -> accountName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountName", "accountName",
                        reader)
                // There is no null check, so an explicit null and a missing key both leave
                // accountType null.
                3 -> accountType = nullableStringAdapter.fromJson(reader)
                4 -> branchAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("branchAddress", "branchAddress",
                        reader)
            }
        }
        reader.endObject()
        // A required field still null here never appeared in the input, so a payload without
        // ifscCode throws a missing-property error that names ifscCode.
        return BankAccount(
                accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
                ifscCode = ifscCode ?: throw Util.missingProperty("ifscCode", "ifscCode", reader),
                accountName = accountName ?: throw Util.missingProperty("accountName", "accountName", reader),
                accountType = accountType,
                branchAddress = branchAddress ?: throw Util.missingProperty("branchAddress", "branchAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BankAccount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("ifscCode")
        stringAdapter.toJson(writer, value_.ifscCode)
        writer.name("accountName")
        stringAdapter.toJson(writer, value_.accountName)
        writer.name("accountType")
        nullableStringAdapter.toJson(writer, value_.accountType)
        writer.name("branchAddress")
        stringAdapter.toJson(writer, value_.branchAddress)
        writer.endObject()
    }
}
