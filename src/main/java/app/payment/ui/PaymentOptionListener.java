/*
 * Listener for a payment option list: it receives a changed amount and the delete, edit and select
 * events, each with the options and their type.
 */
package app.payment.ui;

import com.jallarel.app.model.source.local.entity.PaymentOptionType;
import com.jallarel.app.model.source.local.entity.PaymentOptions;

public interface PaymentOptionListener {
    void onAmountChanged(float newAmount);

    void onPaymentOptionDeleted(PaymentOptions options, PaymentOptionType optionType);

    void onPaymentOptionEdited(PaymentOptions options, PaymentOptionType optionType);

    void onPaymentOptionSelected(PaymentOptions options, PaymentOptionType optionType);
}
