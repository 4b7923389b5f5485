/*
 * Callback pair that either reports a new total amount or signals a reset.
 */
package app.payment.ui;

public interface AmountCallback {
    void onAmountSet(float totalAmount);

    void onReset();
}
