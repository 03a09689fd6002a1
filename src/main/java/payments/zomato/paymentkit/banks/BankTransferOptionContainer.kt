/*
 * Holds a bank read by Gson from the "bank_transfer_option" field; null when the field is absent.
 */
package payments.zomato.paymentkit.banks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BankTransferOptionContainer : Serializable {

    @Expose
    @SerializedName("bank_transfer_option")
    val bank: ZBank? = null
}
