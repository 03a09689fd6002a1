/*
 * Stand-in for the Google Pay UPI in-app client's result reader (see PaymentsClient beside it).
 * No Google Pay app answers here, so a result carries no payment response.
 */
package com.google.android.apps.nbu.paisa.inapp.client.api;

import android.content.Intent;

public final class PaymentsUtil {

    private PaymentsUtil() {
    }

    public static String getPaymentResponse(Intent data) {
        return null;
    }
}
