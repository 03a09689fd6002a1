/*
 * Stand-in for the Amazon Pay silent-pay SDK's entry point (amazonpay.silentpay), which no
 * registry serves. There is no Amazon Pay sign-in behind it: the intent it gives is answered by
 * no app, so an account is never authorised.
 */
package amazonpay.silentpay;

import android.content.Context;
import android.content.Intent;

import androidx.browser.customtabs.CustomTabsIntent;

public final class AmazonPay {

    /** The action of the authorisation intent; no app handles it. */
    public static final String ACTION_AUTHORIZE = "amazonpay.silentpay.AUTHORIZE";

    private AmazonPay() {
    }

    public static Intent getAuthorizationIntent(Context context, CustomTabsIntent customTabsIntent, String codeChallenge) {
        return new Intent(ACTION_AUTHORIZE).putExtra("code_challenge", codeChallenge);
    }
}
