/*
 * Builds a VSCClient for one Account, supplying a Token made from app-wide settings and
 * VSCTrackingHelper as the event tracker.
 */
package payments.zomato.paymentkit.visasingleclick

import android.content.Context
import initdata.Account
import initdata.Token
import payments.zomato.paymentkit.common.PaymentConfigs
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.vsckit.client.VSCClient

class VSCClientWrapper(context: Context, initData: Account) : VSCClient(context, initData, getVSCCommonInitData(context), VSCTrackingHelper) {

    companion object {
        /**
         * Called in the supertype list, so it runs before the superclass constructor. It reads the
         * cert from the payments preferences through the application context, and it falls back to
         * an empty string when the cert or the global key is missing.
         */
        fun getVSCCommonInitData(context: Context): Token {
            val cert = PaymentConfigs.getPreferences(context.applicationContext).getString("payments_vsc_cert", "") as String
            val safetyNetKey = PaymentsGlobalStore.globalSafetyNetAPIKey ?: ""
            return Token(cert, safetyNetKey)
        }
    }

}
