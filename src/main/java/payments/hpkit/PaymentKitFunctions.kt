package payments.hpkit

import android.content.Context
import app.networking.BaseUrlHolder
import com.elsavo.payments.models.PaymentKitConfig
import com.elsavo.payments.tracking.PaymentKitTracker
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The base receives the application context rather than the caller's, the checkout source as its
 * country id, and the session token both as the access token and wrapped in PaymentKitWrapper as
 * the token source. The kit's server is its own default unless the app's "network_info" setting names
 * one (BaseUrlHolder.paymentsBaseUrl).
 */
class PaymentKitFunctions(context: Context, private val paymentKitConfig: PaymentKitConfig, zaltaVanTracker: PaymentKitTracker) :
    PaymentsFunctions(context.applicationContext, paymentKitConfig.serviceType, paymentKitConfig.checkOutSource, paymentKitConfig.sessionToken, PaymentKitWrapper(paymentKitConfig.sessionToken), zaltaVanTracker,
        BaseUrlHolder.paymentsBaseUrl?.let { EnvironmentData(it) }) {

    fun getPaymentKitConfig(): PaymentKitConfig = paymentKitConfig
}
