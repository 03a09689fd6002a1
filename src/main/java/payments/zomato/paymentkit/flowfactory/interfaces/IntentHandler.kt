/*
 * Declares one method that builds an Intent from a Context and a MakePaymentTransaction.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface IntentHandler  {

    fun generateIntentFlowIntent(activity: Context, transaction: MakePaymentTransaction) : Intent

}
