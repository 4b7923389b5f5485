package com.paytm.pgsdk;

import android.app.Activity;
import android.widget.Toast;

/**
 * Stand-in for the Paytm payment SDK's TransactionManager (not served): it takes the order and the
 * callback and makes no payment. Starting a transaction only tells the user, so every payment
 * through it stays unpaid.
 */
public class TransactionManager {
    public TransactionManager(Object order, Object callback) {
    }

    public void startTransaction(Activity activity, int requestCode) {
        Toast.makeText(activity, "Paytm payments are not available", Toast.LENGTH_SHORT).show();
    }

    /** The checkout screens' name for startTransaction. */
    public void start(Activity activity, int requestCode) {
        startTransaction(activity, requestCode);
    }
}
