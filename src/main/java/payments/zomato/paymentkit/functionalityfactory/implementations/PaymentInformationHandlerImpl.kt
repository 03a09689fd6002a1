/*
 * Builds the payment-information string for a payment. PaymentInfoHelper turns the request and
 * instrument into a string map. That map and any extraInfo entries are then written into one
 * JSONObject, which is returned as text. No state is kept between calls.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context

import org.json.JSONObject

import payments.zomato.paymentkit.functionalityfactory.helpers.PaymentInfoHelper
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentInformationHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

import payments.zomato.paymentkit.models.PaymentInstrument

import app.util.isJSON

class PaymentInformationHandlerImpl : PaymentInformationHandler {
    override fun getPaymentInformation(context: Context, paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument, extraInfo: HashMap<String, String>?): String {
        val paymentInformation = PaymentInfoHelper(context, paymentRequest, paymentInstrument).help()
        return getJsonEncodedPaymentInfo(paymentInformation, extraInfo)
    }

    private fun getJsonEncodedPaymentInfo(paymentInformation: HashMap<String, String>, extraInfo: HashMap<String, String>?): String {
        val jsonObject = JSONObject()
        populateJSONWithMap(jsonObject, paymentInformation)
        // extraInfo is written second, so on a duplicate key its value replaces the helper's
        // value, because put overwrites. A null extraInfo leaves only the helper's entries, and
        // two empty maps give "{}".
        extraInfo?.let {
            populateJSONWithMap(jsonObject, it)
        }
        return jsonObject.toString()
    }


    private fun populateJSONWithMap(jsonObject: JSONObject, paymentInformation: HashMap<String, String>) {
        // For example, a=1 and b={"c":2} become {"a":"1","b":{"c":2}}. Here a stays a string and b
        // becomes a nested object.
        paymentInformation.forEach { (key, value) ->
            // Values that are themselves JSON are nested as objects rather than strings
            if (value.isJSON()) {
                jsonObject.put(key, JSONObject(value))
            }
            else {
                jsonObject.put(key, value)
            }
        }
    }
}
