/*
 * Holds bank_account_id and flow_type as parsed by Gson. Both are nullable and default to empty
 * strings when built from Kotlin. It is Serializable, so it can be stored in a Bundle.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NativeUpiResponse(
    @SerializedName("bank_account_id")
    @Expose
    val bank_account_id: String? = "",

    @SerializedName("flow_type")
    @Expose
    val flow_type: String? = ""
) : Serializable
