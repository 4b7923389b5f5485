package com.jallarel.app.model.source.local.entity.group

/**
 * The [CODPolicyEnum] for a group, 1: COD For All, 2: COD For Low Refusal, 3: COD with COD Security
 *
 */
public enum class CODPolicyEnum(public val value: Byte) {
    COD_ALL(1),
    COD_LOW_REFUSAL(2),
    COD_CHARGE_COD_SECURITY(3);

    public companion object {
        /**
         * Returns null for a code that matches no constant, unlike the generated valueOf(String),
         * which throws. Callers must handle the null.
         */
        public fun valueOf(value: Byte): CODPolicyEnum? = CODPolicyEnum.values().find { it.value == value }

    }
}
