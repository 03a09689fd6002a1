package payments.zomato.paymentkit.common

import android.content.Context
import android.content.SharedPreferences
import payments.zomato.paymentkit.models.initializesdk.InitResponse

/**
 * The configs that the init call hands the kit, kept in the kit's own preferences: the Visa
 * single-click certificate and the highest amount a repeat single-click payment may take.
 */
object PaymentConfigs {

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("payments_configs", Context.MODE_PRIVATE)

    /**
     * A value missing from the response removes the stored one, so readers fall back to their
     * defaults.
     */
    @JvmStatic
    fun setConfigsOnInit(response: InitResponse, context: Context) {
        getPreferences(context).edit()
            .putString("payments_vsc_cert", response.vscCert)
            .putString("payments_vsc_repeat_tx_max_amount", response.vscRepeatTxMaxAmount)
            .apply()
    }
}
