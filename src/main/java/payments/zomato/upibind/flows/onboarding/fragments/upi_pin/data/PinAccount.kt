/*
 * Holds the card details that Gson fills in from the bank's verification answer when a PIN is set.
 * Each field is mutable and stays null when absent.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The account a PIN is set for, as the bank verified it.
 */
class PinAccount : Serializable {
    @SerializedName("verification_request_id") @Expose
    var verificationRequestId: String? = null

    @SerializedName("range_id") @Expose
    var rangeId: String? = null

    /**
     * The month is an Int while the year and expiry are Strings, so Gson fails on a month it can't
     * read as a number.
     */
    @SerializedName("expiry_month") @Expose
    var expiryMonth: Int? = null

    @SerializedName("expiry_year") @Expose
    var expiryYear: String? = null

    @SerializedName("last_six_digits") @Expose
    var lastSixDigits: String? = null

    @SerializedName("expiry") @Expose
    var expiry: String? = null
}
