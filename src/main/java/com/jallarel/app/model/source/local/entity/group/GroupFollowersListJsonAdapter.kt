package com.jallarel.app.model.source.local.entity.group

import com.squareup.moshi.JsonReader
import q8.B_2
import q8.G_2
import q8.r_2
import q8.u_2
import s8.f_2
import java.lang.reflect.Constructor

/**
 * Branches 0–4 in fromJson follow the order of names in options, which matches the constructor
 * order.
 */
class GroupFollowersListJsonAdapter(moshi: G_2): r_2<GroupFollowersList>() {
    private val options: u_2 =
        u_2.a("userId", "userName", "phoneNumber", "dpUrl", "joinDate")
    private val intAdapter: r_2<Int> = moshi.c(Int::class.javaPrimitiveType, emptySet(), "userId")
    private val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(), "userName")
    /**
     * Filled on first use. A race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupFollowersList>? = null
    override fun toJson(writer: B_2, value: GroupFollowersList?) {
        value?.let {
            writer.d()
            writer.A("userId")
            intAdapter.toJson(writer, value.userId)
            writer.A("userName")
            stringAdapter.toJson(writer, value.userName)
            writer.A("phoneNumber")
            stringAdapter.toJson(writer, value.phoneNumber)
            writer.A("dpUrl")
            stringAdapter.toJson(writer, value.dpUrl)
            writer.A("joinDate")
            stringAdapter.toJson(writer, value.joinDate)
            writer.y()
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    }

    override fun fromJson(reader: JsonReader): GroupFollowersList {
        reader.d()
        // -1 has every bit set, so by default every defaulted parameter takes its default. Only
        // bit 2 (phoneNumber) matters here.
        var mask0 = -1
        var userId: Int? = null
        var userName: String? = null
        var phoneNumber: String? = null
        var dpUrl: String? = null
        var joinDate: String? = null
        while (reader.z()){
            when(reader.m0(options)) {
                -1 -> {
                    // unknown name: skip it together with its value
                    reader.o0()
                    reader.p0()
                }
                0 -> {
                    // An explicit null throws here at once. An absent field throws only after the
                    // object ends.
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
                    dpUrl= stringAdapter.fromJson(reader)?: throw f_2.m("dpUrl", "dpUrl", reader)
                }
                4 ->{
                    joinDate= stringAdapter.fromJson(reader)?: throw f_2.m("joinDate", "joinDate", reader)

                }
            }
        }
        reader.m()
        // -5 (…11111011) means phoneNumber was read, so the plain constructor applies and the cast
        // is sound.
        if (mask0 == -5) {
            return GroupFollowersList(
                userId ?: throw f_2.g("userId", "userId", reader),
                userName ?: throw f_2.g("userName", "userName", reader),
                phoneNumber as String,
                dpUrl ?: throw f_2.g("dpUrl", "dpUrl", reader),
                joinDate ?: throw f_2.g("joinDate", "joinDate", reader)
            )
        }
        // a missing default parameter is left to the synthetic constructor, driven by the mask
        val localConstructor: Constructor<GroupFollowersList> = this.constructorRef ?:
        GroupFollowersList::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,Int::class.javaPrimitiveType,f_2.c
            ).also {
                this.constructorRef = it
            }
        // The looked-up types must be the five fields in order plus the Int mask and a trailing
        // marker. The null phoneNumber is replaced by its default because bit 2 is set.
        return localConstructor.newInstance(
            userId ?: throw f_2.g("userId", "userId", reader),
            userName ?: throw f_2.g("userName", "userName", reader),
            phoneNumber,
            dpUrl ?: throw f_2.g("dpUrl", "dpUrl", reader),
            joinDate ?: throw f_2.g("joinDate", "joinDate", reader),
            mask0,
            null
        )
    }

    override fun toString(): String {
        // 40 = 21 chars of prefix + 18 of the class name + 1.
        return buildString(40) {
           append("GeneratedJsonAdapter(")
            append("GroupFollowersList")
            append(')')
        }
    }
}
