/*
 * An open base type for payment methods that holds Gson-parsed forward, additional and
 * accessibility data plus client-set fields. It is Serializable for Java serialization and
 * supplies ContentDescribable through the accessibility_info key.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType

open class PaymentMethodType : ContentDescribable, Serializable {
    var pageType: PaymentOptionsPageType? = null

    /**
     * Declared val but still filled by Gson through reflection during parsing, so Kotlin code
     * cannot reassign it afterwards.
     */
    @Expose
    @SerializedName("payment_forward_params")
    val paymentForwardParams: String? = null

    @Expose
    @SerializedName("additional_params")
    var additionalParams: String? = null

    @Expose
    @SerializedName("accessibility_info")
    override var contentDescription: AccessibilityVoiceOverData? = null

    @Expose
    @SerializedName("should_retain_payment_method")
    val shouldRetainPaymentMethod: Boolean? = null

    var postParams: String? = null
}
