/*
 * Case-number table for OrderTypeOfOrder, filled when the class loads: ORDER_OF_DOWNLINE_TO_UPLINE
 * reads 1, ORDER_OF_ME_TO_OTHER_GROUP 2, ORDER_OF_DOWNLINE_TO_ME 3, and any other constant 0.
 */
package app.nav.args;

import com.jallarel.app.model.source.local.entity.order.OrderTypeOfOrder;

// Maps OrderTypeOfOrder ordinals to switch case numbers.
public abstract class OrderTypeSwitchMap {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$order$OrderTypeOfOrder;

    static {
        int[] cases = new int[OrderTypeOfOrder.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is dropped so that its
        // slot keeps 0.
        try {
            cases[OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_UPLINE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[OrderTypeOfOrder.ORDER_OF_ME_TO_OTHER_GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_ME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$jallarel$app$model$source$local$entity$order$OrderTypeOfOrder = cases;
    }
}
