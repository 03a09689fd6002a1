package payments.zomato.paymentkit.models.Response

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fields are private behind getters; only transaction can be replaced after parsing, through
 * setTransaction.
 */
class MakePaymentResponse : Serializable {
    @Expose
    @SerializedName("status")
    private val status: String? = null

    @Expose
    @SerializedName("message")
    private val message: String? = null

    @Expose
    @SerializedName("transaction")
    private var transaction: MakePaymentTransaction? = null

    /**
     * The Kotlin spelling differs from the JSON key; the property can be renamed, but the key
     * cannot.
     */
    @Expose
    @SerializedName("tokenization_popup")
    private val tokenisationPopup: TokenisationPopupWrapper? = null
    fun getStatus(): String? = status
    fun getMessage(): String? = message
    fun getTransaction(): MakePaymentTransaction? {
        return transaction
    }

    fun getTokenisationPopup(): TokenisationPopupWrapper? = tokenisationPopup
    fun setTransaction(transaction: MakePaymentTransaction?) {
        this.transaction = transaction
    }
}
