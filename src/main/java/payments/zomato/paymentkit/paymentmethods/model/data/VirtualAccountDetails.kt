/*
 * Holds a virtual account's Gson-mapped name and number, each paired with a header string, plus
 * account expiry text. BankTransferDetails nests this class. All fields are nullable and stay null
 * when their key is absent.
 */
package payments.zomato.paymentkit.paymentmethods.model.data

import java.io.Serializable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VirtualAccountDetails internal constructor() : Serializable {

    @Expose
    @SerializedName("account_name")
    var accountName: String? = null

    @Expose
    @SerializedName("account_expiry_text")
    var accountExpiryText: String? = null

    @Expose
    @SerializedName("account_name_header")
    var accountNameHeader: String? = null

    @Expose
    @SerializedName("account_number")
    var accountNumber: String? = null

    @Expose
    @SerializedName("account_number_header")
    var accountNumberHeader: String? = null
}
