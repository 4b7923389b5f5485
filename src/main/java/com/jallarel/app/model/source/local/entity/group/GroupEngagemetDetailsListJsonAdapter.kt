package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2
import s8.f_2
import java.lang.reflect.Constructor

/**
 * Branches 0–5 in fromJson follow the order of names in options, so a name added or moved there
 * must move its branch with it.
 */
class GroupEngagemetDetailsListJsonAdapter(moshi: G_2): r_2<GroupEngagemetDetailsList>() {
    private val options: u_2 =
        u_2.a("userId", "userName", "phoneNumber", "desc", "dpUrl", "engagementType")
    private val intAdapter: r_2<Int> = moshi.c(Int::class.javaPrimitiveType, emptySet(), "userId")
    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "userName")
    /**
     * Filled on first use. Two threads racing here both resolve the same constructor, so the
     * duplicate write is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<GroupEngagemetDetailsList>? = null
    /**
     * A null value throws at once. phoneNumber is written even when it holds its default.
     */
    override fun toJson(writer: B_2, value: GroupEngagemetDetailsList?) {
        value?.let {
            writer.d()
            writer.A("userId")
            intAdapter.toJson(writer, value.userId)
            writer.A("userName")
            stringAdapter.toJson(writer, value.userName)
            writer.A("phoneNumber")
            stringAdapter.toJson(writer, value.phoneNumber)
            writer.A("desc")
            stringAdapter.toJson(writer, value.desc)
            writer.A("dpUrl")
            stringAdapter.toJson(writer, value.dpUrl)
            writer.A("engagementType")
            intAdapter.toJson(writer, value.engagementType)
            writer.y()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    }

    override fun fromJson(reader: JsonReader): GroupEngagemetDetailsList {
        reader.d()
        // -1 has every bit set. A set bit tells the synthetic constructor to use that parameter's
        // default; bit 2 is phoneNumber's.
        var mask0 = -1
        var userId: Int? = null
        var userName: String? = null
        var phoneNumber: String? = null
        var desc: String? = null
        var dpUrl: String? = null
        var engagementType: Int? = null
        while (reader.z()){
            when(reader.m0(options)) {
                -1 -> {
                    // unknown name: skip it together with its value
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    // An explicit JSON null throws here at once. A field that is absent throws
                    // only after the whole object is read.
                    userId = intAdapter.fromJson(reader) ?: throw f_2.m("userId", "userId", reader)

                }
                1 ->{
                    userName= stringAdapter.fromJson(reader)?: throw f_2.m("userName", "userName", reader)
                }
                2 ->{
                    phoneNumber= stringAdapter.fromJson(reader)?: throw f_2.m("phoneNumber", "phoneNumber", reader)
                    // clears the bit of phoneNumber, which has a default value
                    mask0 = mask0 and -5
                }
                3 ->{
                    desc= stringAdapter.fromJson(reader)?: throw f_2.m("desc", "desc", reader)
                }
                4 ->{
                    dpUrl= stringAdapter.fromJson(reader)?: throw f_2.m("dpUrl", "dpUrl", reader)
                }
                5 ->{
                    engagementType= intAdapter.fromJson(reader)?: throw f_2.m("engagementType", "engagementType", reader)

                }
            }
        }
        reader.m()
        // -5 is every bit but bit 2 (…11111011), so phoneNumber was read and the cast cannot fail.
        if (mask0 == -5) {
            return GroupEngagemetDetailsList(
                userId ?: throw f_2.g("userId", "userId", reader),
                userName ?: throw f_2.g("userName", "userName", reader),
                phoneNumber as String,
                desc ?: throw f_2.g("desc", "desc", reader),
                dpUrl ?: throw f_2.g("dpUrl", "dpUrl", reader),
                engagementType ?: throw f_2.g("engagementType", "engagementType", reader)
            )
        }
        // a missing default parameter is left to the synthetic constructor, driven by the mask
        val localConstructor: Constructor<GroupEngagemetDetailsList> = this.constructorRef ?:
        GroupEngagemetDetailsList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,f_2.c
            ).also {
                this.constructorRef = it
            }
        // The looked-up types must be the six fields in declaration order plus the Int mask and a
        // trailing marker. Any change to the field list makes that lookup fail. phoneNumber is
        // still null here and is ignored because bit 2 stays set.
        return localConstructor.newInstance(
            userId ?: throw f_2.g("userId", "userId", reader),
            userName ?: throw f_2.g("userName", "userName", reader),
            phoneNumber,
            desc ?: throw f_2.g("desc", "desc", reader),
            dpUrl ?: throw f_2.g("dpUrl", "dpUrl", reader),
            engagementType ?: throw f_2.g("engagementType", "engagementType", reader),
            mask0,
            null
        )
    }

    override fun toString(): String {
        // 47 = 21 chars of "GeneratedJsonAdapter(" + 25 of the class name + 1.
        return buildString(47) {
           append("GeneratedJsonAdapter(")
            append("GroupEngagemetDetailsList")
            append(')')
        }
    }
}
