/*
 * Stand-in for the Google Pay UPI in-app client (the kit reads it under shrunk names), which the
 * registry does not serve. There is no Google Pay app behind it: it always answers that Google
 * Pay is not ready to pay, so the kit offers the UPI apps it opens by intent instead, and a
 * payment request handed to it opens nothing. Only the members the kit calls are here.
 */
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    PaymentsClient() {
    }

    /** Answers false: no Google Pay app can take the payment. */
    public Task<Boolean> isReadyToPay(Context context, String isReadyToPayRequestJson) {
        return Tasks.forResult(false);
    }

    /** Opens nothing, since no Google Pay app is there; the caller gets no result for requestCode. */
    public void loadPaymentData(Activity activity, String paymentDataRequestJson, int requestCode) {
    }
}
