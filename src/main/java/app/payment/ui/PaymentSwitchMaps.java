/*
 * Builds two lookup tables at class load, one from PaymentOptionType ordinals to cases 1 to 10 and
 * one from TypeOfView ordinals to cases 1 to 3. Code that switches on either enum reads the
 * matching array at index ordinal() and branches on the stored number. Every store has its own
 * NoSuchFieldError catch, so a constant absent at runtime only leaves its slot at 0 and does not
 * stop the remaining entries or the second table.
 */
package app.payment.ui;

import com.jallarel.app.model.source.local.entity.PaymentOptionType;
import com.jallarel.app.view.group.catalog.TypeOfView;

public abstract class PaymentSwitchMaps {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$PaymentOptionType;
    public static final int[] $SwitchMap$com$jallarel$app$view$group$catalog$TypeOfView;

    static {
        // This table covers ten types, including Netbanking, ResellMeWallet and Dealership, which
        // the other two type maps in this package do not list.
        int[] map = new int[PaymentOptionType.values().length];
        try {
            map[PaymentOptionType.BankAccount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.BhimUPI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.PhonePe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.PayTM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.GooglePay.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.Cards.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.Netbanking.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.COD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.ResellMeWallet.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[PaymentOptionType.Dealership.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The first table is published only after all of its entries are written, and before the
        // second table is built.
        $SwitchMap$com$jallarel$app$model$source$local$entity$PaymentOptionType = map;
        // Sized by TypeOfView's constant count; any view type other than the three listed reads 0,
        // which matches no case.
        int[] typeOfViewMap = new int[TypeOfView.values().length];
        try {
            typeOfViewMap[TypeOfView.TYPE_WO_DETAILS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeOfViewMap[TypeOfView.TYPE_READ_ONLY_DETAILS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeOfViewMap[TypeOfView.TYPE_MAKE_PAYMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jallarel$app$view$group$catalog$TypeOfView = typeOfViewMap;
    }
}
