/*
 * Case-number table for PaymentMode, filled when the class loads.
 */
package app.nav.args;

import com.jallarel.app.model.source.local.entity.order.PaymentMode;

// Maps PaymentMode ordinals to switch case numbers.
public abstract class PaymentModeSwitchMap {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$order$PaymentMode;

    static {
        // Only ORDER_PAYMENT_MODE_COD is mapped, to 1. Every other payment mode reads 0, as does
        // COD if it is missing at run time.
        int[] cases = new int[PaymentMode.values().length];
        try {
            cases[PaymentMode.ORDER_PAYMENT_MODE_COD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$jallarel$app$model$source$local$entity$order$PaymentMode = cases;
    }
}
