/*
 * Callback for a payment option picker: reports changed details for a type, a chosen options
 * object, or that nothing is chosen.
 */
package app.payment.ui;

import com.jallarel.app.model.source.local.entity.PaymentOptionType;
import com.jallarel.app.model.source.local.entity.PaymentOptions;

public interface PaymentOptionsCallback {
    void onOptionDetailsChanged(PaymentOptionType optionType, String details);

    void onNoOptionSelected();

    void onOptionsSelected(PaymentOptions options);
}
