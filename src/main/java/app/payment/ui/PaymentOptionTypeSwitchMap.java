/*
 * Maps PaymentOptionType ordinals to case numbers 1 to 6, in a different order from
 * PaymentOptionTypeOrderMap, for a switch over six types. Each store is guarded by its own
 * NoSuchFieldError catch, so a missing constant leaves its slot at 0 and the rest still fill in.
 */
package app.payment.ui;

import com.jallarel.app.model.source.local.entity.PaymentOptionType;

public abstract class PaymentOptionTypeSwitchMap {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$PaymentOptionType;

    static {
        // Cards and every other unlisted constant stay 0 here, unlike in
        // PaymentOptionTypeOrderMap, where Cards is 5.
        int[] map = new int[PaymentOptionType.values().length];
        try {
            map[PaymentOptionType.BankAccount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.COD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.GooglePay.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.PayTM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.BhimUPI.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.PhonePe.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jallarel$app$model$source$local$entity$PaymentOptionType = map;
    }
}
