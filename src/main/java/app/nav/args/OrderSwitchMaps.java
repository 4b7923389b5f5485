/*
 * Lookup tables that turn PaymentMode and OrderTypeOfOrder constants into case numbers, filled
 * once in the static initializer when the class loads. A switch reads array[constant.ordinal()].
 * Any constant that is not listed, and any listed constant missing at run time, reads 0, which
 * matches none of the case numbers given here.
 */
package app.nav.args;

import com.jallarel.app.model.source.local.entity.order.OrderTypeOfOrder;
import com.jallarel.app.model.source.local.entity.order.PaymentMode;

// Maps PaymentMode and OrderTypeOfOrder ordinals to switch case numbers.
public abstract class OrderSwitchMaps {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$order$PaymentMode;
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$order$OrderTypeOfOrder;

    static {
        // Each array is sized by values(), so every ordinal is a valid index. PaymentMode gets
        // cases 1 to 5 in listing order, so ORDER_PAYMENT_MODE_ONLINE reads 3.
        int[] paymentCases = new int[PaymentMode.values().length];
        // A NoSuchFieldError from a constant absent at run time is dropped, leaving that slot at 0
        // while the other entries are still filled.
        try {
            paymentCases[PaymentMode.ORDER_PAYMENT_MODE_COD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            paymentCases[PaymentMode.ORDER_PAYMENT_MODE_OFFLINE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            paymentCases[PaymentMode.ORDER_PAYMENT_MODE_ONLINE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            paymentCases[PaymentMode.ORDER_PAYMENT_MODE_DEALERSHIP.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            paymentCases[PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$jallarel$app$model$source$local$entity$order$PaymentMode = paymentCases;
        // These case numbers differ from OrderTypeSwitchMap: ORDER_OF_DOWNLINE_TO_ME is 1 here and
        // 3 there, so each array pairs only with the switch that reads it.
        int[] orderTypeCases = new int[OrderTypeOfOrder.values().length];
        try {
            orderTypeCases[OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_ME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderTypeCases[OrderTypeOfOrder.ORDER_OF_ME_TO_OTHER_GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            orderTypeCases[OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_UPLINE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$jallarel$app$model$source$local$entity$order$OrderTypeOfOrder = orderTypeCases;
    }
}
