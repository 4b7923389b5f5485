/*
 * Builds a table from each PaymentOptionType ordinal to a case number from 1 to 7, for switching
 * on the type. Each store sits in its own try block, so a constant missing from the enum at
 * runtime is skipped instead of failing class setup. Constants that are not listed keep 0.
 */
package app.payment.ui;

import com.jallarel.app.model.source.local.entity.PaymentOptionType;

public abstract class PaymentOptionTypeOrderMap {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$PaymentOptionType;

    static {
        // The array is sized by the enum's current constant count, so every ordinal indexes in
        // range; unlisted constants such as Netbanking keep slot value 0.
        int[] map = new int[PaymentOptionType.values().length];
        try {
            map[PaymentOptionType.PhonePe.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.BhimUPI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.GooglePay.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.PayTM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.Cards.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.COD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.BankAccount.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jallarel$app$model$source$local$entity$PaymentOptionType = map;
    }
}
