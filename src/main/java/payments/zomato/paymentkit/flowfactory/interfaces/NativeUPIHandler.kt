/*
 * Declares the contract for building the native UPI flow's Intent from a Context, payment request,
 * transaction and payment instrument; NativeUPIHandlerImpl implements it.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface NativeUPIHandler {

    fun generateNativeUPIHandler(activity: Context, paymentRequest: PaymentRequest, transaction: MakePaymentTransaction, paymentInstrument : PaymentInstrument) : Intent

}
