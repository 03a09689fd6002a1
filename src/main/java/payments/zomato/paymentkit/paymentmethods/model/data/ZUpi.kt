/*
 * Holds a UPI payment method whose fields Gson fills from the JSON keys shown, since the private
 * setters leave no Kotlin writer outside the class. The getters for description, descriptionColor,
 * subtitle, subtitleColor and imageUrl turn null into an empty string, so reads of them never give
 * null. displayName and zUpiData can still be null, and status and upiId read 0 when the JSON does
 * not set them.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import payments.zomato.paymentkit.common.PaymentMethodType

class ZUpi : PaymentMethodType() {

    @Expose
    @SerializedName("description")
    var description: String? = null
        private set

    get() {
        return field ?: ""
    }

    @Expose
    @SerializedName("description_color")
    var descriptionColor: String? = null
        private set

    get() {
        return field ?: ""
    }

    @Expose
    @SerializedName("display_name")
    var displayName: String? = null
        private set

    @Expose
    @SerializedName("status")
    var status = 0
        private set

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null
        private set

    get() {
        return field ?: ""
    }

    @Expose
    @SerializedName("subtitle_color")
    var subtitleColor: String? = null
        private set

    get() {
        return field ?: ""
    }

    @Expose
    @SerializedName("upi_id")
    var upiId = 0
        private set

    @Expose
    @SerializedName("zomato_upi_data")
    var zUpiData: ZUpiData? = null
        private set

    @Expose
    @SerializedName("image_url")
    var imageUrl: String? = ""
        private set

    get() {
        return field ?: ""
    }
}
