package com.paytm.pgsdk;

import android.app.Activity;

/**
 * Stand-in for the Paytm payment SDK's transaction manager (not served here): payments are not
 * rebuilt and answer unpaid, so a started transaction opens no payment page and reports nothing.
 */
public class TransactionManager {
    public TransactionManager(Object order, Object callback) {
    }

    public void startTransaction(Activity activity, int requestCode) {
    }
}
