/*
 * Stand-in for the Google Pay UPI in-app client's entry point (see PaymentsClient beside it).
 */
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class Wallet {

    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return new PaymentsClient();
    }
}
