package payments.hpkit

import android.content.Context
import payments.config.PaymentKitConfig
import payments.tracking.HPPaymentTracker
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The base receives the application context rather than the caller's, and the options are wrapped
 * in PaymentKitWrapper.
 */
class PaymentKitFunctions(context: Context, val paymentKitConfig: PaymentKitConfig, zaltaVanTracker: HPPaymentTracker) :
    PaymentsFunctions(context.applicationContext, paymentKitConfig.environment, paymentKitConfig.accessToken, paymentKitConfig.clientId, PaymentKitWrapper(paymentKitConfig.options), zaltaVanTracker, null)
