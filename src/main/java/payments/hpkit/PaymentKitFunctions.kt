package payments.hpkit

import android.content.Context
import com.elsavo.payments.models.PaymentKitConfig
import com.elsavo.payments.tracking.PaymentKitTracker
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The base receives the application context rather than the caller's, the checkout source as its
 * country id, and the session token both as the access token and wrapped in PaymentKitWrapper as
 * the token source.
 */
class PaymentKitFunctions(context: Context, private val paymentKitConfig: PaymentKitConfig, zaltaVanTracker: PaymentKitTracker) :
    PaymentsFunctions(context.applicationContext, paymentKitConfig.serviceType, paymentKitConfig.checkOutSource, paymentKitConfig.sessionToken, PaymentKitWrapper(paymentKitConfig.sessionToken), zaltaVanTracker, null) {

    fun getPaymentKitConfig(): PaymentKitConfig = paymentKitConfig
}
