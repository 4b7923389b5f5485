/*
 * Pairs an optional Conversions API section with a custom event field, so the pair can be compared
 * and hashed as one value.
 */
package app.jalrinia

import com.facebook.appevents.cloudbridge.ConversionsAPICustomEventField
import com.facebook.appevents.cloudbridge.ConversionsAPISection

internal class SectionFieldMapping(val section: ConversionsAPISection?,
                                   val field: ConversionsAPICustomEventField) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionFieldMapping) return false

        // Compares by reference, which for enum constants such as these matches value equality;
        // two null sections count as equal.
        if (section !== other.section) return false
        return field === other.field
    }

    override fun hashCode(): Int {
        // A null section contributes 0 before the field's hash is mixed in.
        var result = section?.hashCode() ?: 0
        result = 31 * result + field.hashCode()
        return result
    }

    override fun toString(): String {
        return "SectionCustomEventFieldMapping(section=$section, field=$field)"
    }
}
