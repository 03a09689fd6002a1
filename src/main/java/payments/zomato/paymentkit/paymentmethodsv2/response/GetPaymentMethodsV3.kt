/*
 * Root of the payment-methods response: an optional header above a list of sections.
 */
package payments.zomato.paymentkit.paymentmethodsv2.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetPaymentMethodsV3(@SerializedName("header") @Expose  val header: Header? = null,
                          @SerializedName("sections") @Expose val sections: List<Section>?)
