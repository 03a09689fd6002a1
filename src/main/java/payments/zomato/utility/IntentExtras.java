package payments.zomato.utility;

import android.content.Intent;

/**
 * Puts extras on an intent for the payment utilities.
 */
public final class IntentExtras {

    private IntentExtras() {
    }

    public static void putExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
