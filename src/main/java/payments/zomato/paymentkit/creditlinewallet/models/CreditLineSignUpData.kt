/*
 * Gson model for the credit-line sign-up response, holding a status, credit limit and grace-period
 * message.
 */
package payments.zomato.paymentkit.creditlinewallet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreditLineSignUpData(
    @Expose
    @SerializedName("status")
    private val status: String?,
    @Expose
    @SerializedName("credit_limit")
    val creditLimit: String?,
    @Expose
    @SerializedName("grace_period_message")
    val gracePeriodMessage: String?
) {
    /**
     * The repository treats the data as valid only when this returns "success".
     */
    fun getStatus(): String? {
        return status
    }
}
